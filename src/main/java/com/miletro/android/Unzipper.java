/*
 * Extracts one zip entry at a time under a root directory. Each entry's name goes to the path
 * validator before anything touches the disk. A directory entry is then created if absent, and a
 * file entry's bytes are copied out of the zip stream.
 */
package com.miletro.android;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

class Unzipper {
	private static final String TAG = "Unzipper";

	private final FilePathValidator filePathValidator;
	private final FileService fileService;

	public Unzipper(FilePathValidator filePathValidator, FileService fileService) {
		this.filePathValidator = filePathValidator;
		this.fileService = fileService;
	}

	/**
	 * zis must be positioned on this entry's data, since the file branch hands it to copyToFile;
	 * the directory branch leaves it untouched.
	 */
	public void unzip(ZipEntry zip, ZipInputStream zis, String rootDirectory) throws IOException {
		String fileName = zip.getName();

		Log.v(TAG, "Unzipping " + fileName);

		filePathValidator.validatePath(rootDirectory, fileName);

		if (zip.isDirectory()) {
			ensureDirectoryExists(rootDirectory, fileName);
		} else {
			File file = new File(rootDirectory, fileName);
			fileService.copyToFile(zis, file);
		}
	}

	/**
	 * Checking first means a directory that already exists on disk, or repeats in the archive,
	 * does not trigger a second create.
	 */
	private void ensureDirectoryExists(String rootDirectory, String fileName) {
		boolean alreadyExists = fileService.directoryExists(rootDirectory, fileName);
		if (!alreadyExists) {
			fileService.createDirectory(rootDirectory, fileName);
		}
	}
}
