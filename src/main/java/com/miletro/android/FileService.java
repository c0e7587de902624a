/*
 * File operations used during extraction: copying the current zip entry's data to a file, creating
 * a directory tree, and checking for a directory.
 */
package com.miletro.android;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.FileUtils;

class FileService {
	public void copyToFile(ZipInputStream zipInputStream, File file) throws IOException {
		FileUtils.copyToFile(zipInputStream, file);
	}

	public boolean createDirectory(String location, String directoryToCreate) {
		// mkdirs returns false both when the directory already exists and when creation fails.
		return new File(location, directoryToCreate).mkdirs();
	}

	public boolean directoryExists(String dirLocation, String dataDirName) {
		File dataDir = new File(dirLocation, dataDirName);
		return dataDir.isDirectory();
	}
}
