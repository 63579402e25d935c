/*
 * Collects bytes in a memory buffer and fixes them as the file's data on close;
 * openNewFileToBuffer must come first, or the stream getter returns null and closing throws.
 */
package com.kt.io;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

/**
 * メモリ上のファイル
**/
public class AbstFile {
	protected ByteArrayOutputStream mBuffer;
	protected byte[] mData;

	/**
	 * バッファへ新しいファイルを開く
	 * @param name ファイル名
	**/
	public void openNewFileToBuffer(String name) {
		mBuffer = new ByteArrayOutputStream();
	}

	public OutputStream getOutpuStreamToBuffer() {
		return mBuffer;
	}

	/**
	 * 書き込んだ内容をデータとして確定
	**/
	public void closeNewFileToBuffer() {
		mData = mBuffer.toByteArray();
		mBuffer = null;
	}

	public byte[] getData() {
		return mData;
	}
}
