/*
 * Makes a user the owner of a whole directory tree on Unix. The user name is resolved once, then
 * every path that Files.walk yields gets that owner, starting with the directory itself; an
 * IOException becomes AdminException 46.
 */
package com.sun.web.admin.configurator;

import com.sun.web.admin.exceptions.AdminException;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.UserPrincipal;
import java.util.Iterator;
import java.util.stream.Stream;

/**
 * Operating system tasks on Unix.
 */
public final class UnixServices {

    private UnixServices() {
    }

    /** Makes user the owner of a directory and of everything under it. */
    public static void setFileOwnershipForDir(String dir, String user) throws AdminException {
        try {
            // An unknown user fails here, before any path has changed owner.
            UserPrincipal owner = FileSystems.getDefault().getUserPrincipalLookupService()
                .lookupPrincipalByName(user);
            Stream<Path> paths = Files.walk(Paths.get(dir));
            try {
                for (Iterator<Path> it = paths.iterator(); it.hasNext();) {
                    Files.setOwner(it.next(), owner);
                }
            } finally {
                // The closing runs even when setOwner fails partway, and paths changed before the
                // failure keep the new owner.
                paths.close();
            }
        } catch (IOException e) {
            throw new AdminException(46, e, "configurator.unixservices.unable_to_set_owner",
                new Object[] { dir, user });
        }
    }
}
