/*
 * Holds files received from the server as a table from path to bytes, which is filled by unpacking
 * a zip; getFile looks up one entry path, and getFileNames lists them all sorted.
 */
package com.kt.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * サーバーから受け取ったファイル群
**/
public class FileSystem2 {
	/**
	 * パスごとのファイルの中身
	**/
	protected Hashtable<String, byte[]> mFiles = new Hashtable<String, byte[]>();

	/**
	 * サーバーが zip にまとめたファイル群を展開
	 * @param data 転送データ
	**/
	public void setTransData(byte[] data) {
		// Directory entries are skipped. Each file is read in 4096-byte chunks to the end of its
		// entry, and a later entry with the same name replaces the earlier one. Files from earlier
		// calls stay. An IOException is only printed, so entries unpacked before it are kept.
		try {
			ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(data));
			ZipEntry entry;
			byte[] buf = new byte[4096];
			while ((entry = in.getNextEntry()) != null) {
				if (entry.isDirectory())
					continue;
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				for (int n; (n = in.read(buf)) > 0; ) {
					out.write(buf, 0, n);
				}
				mFiles.put(entry.getName(), out.toByteArray());
			}
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * ファイルの中身を参照
	 * @param path パス
	 * @return 中身、無ければ null
	**/
	public byte[] getFile(String path) {
		return mFiles.get(path);
	}

	/**
	 * @return 全ファイルのパス（名前順）
	**/
	public String[] getFileNames() {
		// The TreeSet copy sorts by String order, for example "a/b.xml" before "b.xml".
		return new TreeSet<String>(mFiles.keySet()).toArray(new String[0]);
	}
}
