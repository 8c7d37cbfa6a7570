/*
 * Keeps a snapshot of a configuration's files, holding each file's relative path, length and
 * last-modified time, and reports how the disk has changed since. buildTOC fills the snapshot by
 * scanning the configuration directory, and loadTOC fills it from the TOC file's comma-separated
 * lines. save writes it back in that same format. Both sources replace the shared tocEntries map,
 * keyed by relative path, that save, compareTo and getConfigChanges read. getConfigChanges
 * dereferences that map directly, so buildTOC or loadTOC must run before it.
 */
package com.sun.web.admin.configlib;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.server.AdminServer;
import com.sun.web.admin.util.ConfigurationFilter;
import com.sun.web.admin.util.FileUtil;
import com.sun.web.admin.util.MBeanUtil;
import com.sun.web.admin.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ConfigTOC implements Serializable, Comparable {

	private String configName = null;
	private String configPath = null;
	private String tocPath = null;
	private String crlPath = null;
	/**
	 * Transient, so it is not written when the object is serialized.
	 */
	private transient AdminEnvironment env = null;

	public ConfigTOC(String name, AdminEnvironment env)
		throws AdminException
	{

		// Fails with code 34 before any path is resolved when the configuration does not exist.
		if (!ConfigurationManager.isExists(name, env)) {
			throw new AdminException(34,
				"common.config_does_not_exist", new Object[]{name});
		}

		this.configName = name;
		this.env = env;
		// A null environment falls back to the admin server's environment.
		if (this.env == null) {
			this.env = AdminServer.getEnvironment();
		}
		this.configPath = this.env.getConfigurationPath(this.configName);
		this.tocPath = this.env.getTOCPath(this.configName);
		String crlp = MBeanUtil.getCrlPath(new Configuration(name, this.env),
			this.env);
		// The CRL path is kept, relative to the configuration, only if it lies inside it. The +1
		// skips the separator: configPath "/a/cfg" and crlp "/a/cfg/config/crl" give "config/crl",
		// which becomes "config/crl/" below. Otherwise it stays null and no CRL filtering happens.
		if (crlp.startsWith(this.configPath)) {
			this.crlPath = crlp.substring(this.configPath.length() + 1);
		}
		// The trailing slash makes the prefix test in getAllFilesInConfiguration match only files
		// inside that directory, not a sibling such as "config/crl-old".
		if (this.crlPath != null && this.crlPath.charAt(this.crlPath.length()-1) != '/') {
			this.crlPath += "/";
		}
	}

	public String getTOCPath() { 
		return this.tocPath;
	}

	public void loadTOC() throws IOException {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(
                		new FileInputStream(tocPath)));
			tocEntries = loadTOC(in);
		} finally {
        		// A failure while closing is ignored, so it cannot hide an exception thrown while
        		// reading.
        		try {
	        		if (in != null) in.close();
        		} catch (IOException ex) {}
		}
	}

	private HashMap<String, TOCEntry> loadTOC(BufferedReader in)
		throws IOException
	{
		String line = null;
		HashMap<String, TOCEntry> tocentries = new HashMap<String, TOCEntry>();
		while ((line = in.readLine()) != null) {
			if (line.trim().length() == 0) {
				continue;
			}
			String[] tokens = line.split(",");
			// Lines without exactly three fields, or whose path starts with '/', are skipped;
			// "config/a.xml,120,5000" is kept.
			if (tokens.length != 3 || tokens[0].charAt(0) == '/') {
				continue;
			}
			TOCEntry tocentry = new TOCEntry();
			tocentry.relativePath = tokens[0];
			try {
				tocentry.fileLength = Long.parseLong(tokens[1]);
				tocentry.lastModified = Long.parseLong(tokens[2]);
			} catch (NumberFormatException ex) {
				// A line with a non-numeric length or time is dropped silently, not treated as an
				// error.
				continue;
			}
			// If a path repeats, the later line wins.
			tocentries.put(tocentry.relativePath, tocentry);
		}
		return tocentries;
	}

	public void save() throws AdminException {
		// With nothing recorded, the existing TOC file is left untouched rather than emptied.
		if (tocEntries == null || tocEntries.size() == 0) {
			return;
		}
		PrintWriter out = null;
		try {
			out = new PrintWriter(new OutputStreamWriter(new FileOutputStream
				(tocPath)));
			for (Iterator <String>iter = tocEntries.keySet().iterator();
				iter.hasNext();)
			{
				String key = iter.next();
				TOCEntry v = tocEntries.get(key);
				out.println(v.relativePath + "," + v.fileLength + "," + v.lastModified);
			}
			// PrintWriter does not throw on write errors, so checkError is what turns a failed
			// write into the code-35 AdminException.
			if (out.checkError()) {
				throw new IOException(tocPath);
			}
		} catch (IOException ex) {
			Util.logit(ex);
			throw new AdminException(35,
				"configlib.configuration.save_failed", new Object[]{tocPath});
		} finally {
			if (out != null) {
				out.close();
			}
		}
	}

	public boolean buildTOC() {
		ArrayList<String> files = getAllFilesInConfiguration();
		// A rebuild discards any entries loaded earlier.
		tocEntries = new HashMap<String, TOCEntry>();
		addTOCEntries(files);
		return true;
	}

	private void addTOCEntries(ArrayList<String> files) {
		for (int i = 0, size = files.size(); i < size; i++) {
			String relativeFileName = files.get(i);
			File f = new File(configPath + "/" + relativeFileName);
			TOCEntry tocentry = new TOCEntry();
			tocentry.relativePath = relativeFileName;
			// File.length and lastModified both return 0 when a file has vanished since the
			// listing.
			tocentry.fileLength = f.length();
			tocentry.lastModified = f.lastModified();
			tocEntries.put(tocentry.relativePath, tocentry);
		}
	}

	public int compareTo(Object p) {
		// Instances are ordered by the newest lastModified among their entries, and the argument
		// is cast to ConfigTOC.
		long lastModified = getLatestModifiedTime();
		long pLastModified = ((ConfigTOC)p).getLatestModifiedTime();
		if (lastModified < pLastModified) {
			return -1;
		} else if (lastModified > pLastModified) {
			return 1;
		} else {
			return 0;
		}
	}

	private long getLatestModifiedTime() {
		// An unfilled TOC counts as time 0, so it sorts before any filled one with positive times.
		if (tocEntries == null) {
			return 0;
		}
		long lastModifiedTime = 0;
		for (Iterator <String>iter = tocEntries.keySet().iterator();
			iter.hasNext();)
		{
			String key = iter.next();
			TOCEntry v = tocEntries.get(key);
			if (v.lastModified > lastModifiedTime) {
				lastModifiedTime = v.lastModified;
			}
		}
		return lastModifiedTime;
	}

	private ArrayList<String> getAllFilesInConfiguration() {
		ArrayList<String> files = new ArrayList<String>();
		ConfigurationFilter filter = new ConfigurationFilter();
		FileUtil.listFiles(new File(configPath + "/config"), files, configPath,
			filter, true);
		// This is a reference comparison with the constant. Only the server environment adds lib,
		// web-app and generated; any other environment instead drops files under the CRL
		// directory.
		if (env == AdminEnvironment.SERVER_ENVIRONMENT) {
			FileUtil.listFiles(new File(configPath + "/" + "lib"), files,
				configPath, filter, true);
			FileUtil.listFiles(new File(configPath + "/" + "web-app"), files,
				configPath, filter, true);
			FileUtil.listFiles(new File(configPath + "/" + "generated"), files,
				configPath, filter, true);
		} else if (crlPath != null) {
			// The index advances only when nothing is removed, because remove shifts the later
			// elements down.
			for (int i = 0; i < files.size();) {
				if (files.get(i).startsWith(crlPath)) {
					files.remove(i);
				} else {
					i++;
				}
			}
		}
		return files;
	}
					
	public HashMap <String, ArrayList<String>> getConfigChanges() {
		ArrayList<String> allFiles = getAllFilesInConfiguration();
		HashMap <String, ArrayList<String>> configChanges = null;
		ArrayList<String> removedFiles = new ArrayList<String>();
		ArrayList<String> addedFiles = new ArrayList<String>();
		ArrayList<String> modifiedFiles = new ArrayList<String>();
		for (Iterator <String> iter = tocEntries.keySet().iterator();
			iter.hasNext();)
		{
			String key = iter.next();
			TOCEntry entry = tocEntries.get(key);
			File f = new File(configPath + "/" + entry.relativePath);
			// Entries under generated/ are never reported as removed or modified.
			if (!entry.relativePath.startsWith("generated/")) {
				if (!f.exists()) {
					removedFiles.add(entry.relativePath);
				} else if (entry.fileLength != f.length() ||
					entry.lastModified != f.lastModified())
				{
					modifiedFiles.add(entry.relativePath);
				}
			}
			// Each recorded path is struck from the disk listing, even under generated/, so
			// whatever remains was added since the snapshot.
			allFiles.remove(entry.relativePath);
		}
		if (allFiles.size() > 0) {
			addedFiles.addAll(allFiles);
		}
		// Null means no change; otherwise only the non-empty lists get a key.
		if (addedFiles.size() > 0 || removedFiles.size() > 0 ||
			modifiedFiles.size() > 0)
		{
			configChanges = new HashMap<String, ArrayList<String>>();
			if (addedFiles.size() > 0) {
				configChanges.put("added-files", addedFiles);
			}
			if (removedFiles.size() > 0) {
				configChanges.put("removed-files", removedFiles);
			}
			if (modifiedFiles.size() > 0) {
				configChanges.put("modified-files", modifiedFiles);
			}
		}
		return configChanges;
	}

	private HashMap<String, TOCEntry> tocEntries = null;

	private class TOCEntry implements Serializable {
		String relativePath;
		long fileLength;
		long lastModified;
	}
}
