package com.sun.web.admin.configlib;

import com.sun.web.admin.exceptions.AdminException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;

/**
 * The Java half of the config library: the native methods of MagnusConf and AclFile (see
 * src/main/native/configlib.c) call these static methods, and what they return or throw goes
 * back to the caller unchanged. A loaded file is kept here under a handle, the number the native
 * methods pass around; release drops it.
 */
final class ConfigLibrary {

    private static final HashMap<Long, Object> handles = new HashMap<Long, Object>();
    private static long lastHandle = 0;

    private ConfigLibrary() {
    }

    private static synchronized long register(Object file) {
        handles.put(++lastHandle, file);
        return lastHandle;
    }

    private static synchronized Object handle(long ptr) {
        Object file = handles.get(ptr);
        if (file == null) {
            throw new IllegalStateException("no configuration file is loaded under " + ptr);
        }
        return file;
    }

    private static synchronized void release(long ptr) {
        handles.remove(ptr);
    }

    static String readText(String path) throws IOException {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    /** Writes to a temporary file beside path and moves it over path. */
    static void writeText(String path, String text) throws IOException {
        File target = new File(path);
        File tmp = File.createTempFile("conf", ".tmp", target.getAbsoluteFile().getParentFile());
        try {
            Files.write(tmp.toPath(), text.getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } finally {
            tmp.delete();
        }
    }

    // magnus.conf: its directives stand at the top of the file, outside any object.

    static long loadMagnusConf(String path) throws ReadConfigException {
        return register(ConfFile.read(path, path));
    }

    static boolean saveMagnusConf(long ptr) throws SaveConfigException {
        return ((ConfFile) handle(ptr)).save();
    }

    static void releaseMagnusConf(long ptr) {
        release(ptr);
    }

    /**
     * createBase and deleteBase name the block that holds the directive (the object in
     * obj.conf, see ObjConf); magnus.conf has no objects, its base is the file itself.
     */
    static void createDirective(long ptr, String prefix, String dir, String pn, String[] names,
        String[] values, boolean createBase) throws DirectiveAlreadyExistsException {
        ConfFile f = (ConfFile) handle(ptr);
        f.createDirective(f.root, prefix, dir, pn, names, values);
    }

    static String[] getDirectiveProperties(long ptr, String prefix, String dir, String pn,
        String[] names) throws DirectiveNotFoundException {
        return ConfFile.getProperties(((ConfFile) handle(ptr)).root, prefix, dir, pn, names);
    }

    static String[] getDirectiveAllProperties(long ptr, String prefix, String dir, String pn)
        throws DirectiveNotFoundException {
        return ConfFile.getAllProperties(((ConfFile) handle(ptr)).root, prefix, dir, pn);
    }

    static void deleteDirective(long ptr, String prefix, String dir, String pn,
        boolean deleteBase) throws DirectiveNotFoundException {
        ConfFile f = (ConfFile) handle(ptr);
        f.deleteDirective(f.root, prefix, dir, pn);
    }

    // ACL files

    static long loadAclFile(String path) throws ReadConfigException {
        return register(AclText.read(path, path));
    }

    static long createAclFile(String path) throws ReadConfigException {
        return register(AclText.create(path));
    }

    static long copyAclFile(String from, String to) throws ReadConfigException {
        return register(AclText.read(from, to));
    }

    static boolean saveAclFile(long ptr) throws SaveConfigException {
        return ((AclText) handle(ptr)).save();
    }

    static void releaseAclFile(long ptr) {
        release(ptr);
    }

    static void setAcl(long ptr, String text) throws AdminException {
        ((AclText) handle(ptr)).setAcls(text);
    }

    static void deleteAcl(long ptr, String name) {
        ((AclText) handle(ptr)).delete(name);
    }

    static String getAcl(long ptr, String name) {
        return ((AclText) handle(ptr)).getAcl(name);
    }

    static String getParsedAcl(long ptr, String name) {
        return ((AclText) handle(ptr)).getParsedAcl(name);
    }

    static String getAllAcls(long ptr) {
        return ((AclText) handle(ptr)).text();
    }

    static String[] listAcls(long ptr) {
        return ((AclText) handle(ptr)).names();
    }
}
