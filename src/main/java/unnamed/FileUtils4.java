/*
 * Static helpers for local file I/O on Android: creating a file with its parent folders, reading
 * text from a file, an asset or a byte array that may be gzip-compressed, writing bytes, text or a
 * bitmap, and deleting folder trees. The write methods call createFile first, so the target and
 * its parents exist before a stream opens. The read and write paths release their streams through
 * closeQuietly. Most methods catch exceptions, print them and report failure as a null, false or
 * partial result instead of throwing. deleteDirectoryContents and deleteRecursively call each
 * other to walk nested folders.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileUtils4 {

	/**
	 * Returns false when the path is missing or is not a folder. Plain files are deleted directly,
	 * and each subfolder is emptied and then removed through deleteRecursively. The result is true
	 * only when at least one subfolder was met: a folder holding two files and no subfolders
	 * yields false even though both files are gone.
	 */
	public static boolean deleteDirectoryContents(String path) {
		File file5 = new File(path);
		if (!file5.exists()) {
			return false;
		}
		if (!file5.isDirectory()) {
			return false;
		}
		boolean result = false;
		String[] list = file5.list();
		for (String name : list) {
			File temp;
			// Avoids a doubled separator when the caller's path already ends in one.
			if (path.endsWith(File.separator)) {
				temp = new File(path + name);
			} else {
				temp = new File(path + File.separator + name);
			}
			if (temp.isFile()) {
				temp.delete();
			}
			if (temp.isDirectory()) {
				deleteDirectoryContents(path + StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
				deleteRecursively(path + StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
				result = true;
			}
		}
		return result;
	}

	
	/**
	 * Creates any missing parent folders and an empty file if none exists. An existing file is
	 * returned as is, without truncation. Returns null for an empty path or when creation throws.
	 */
	public static File createFile(String path) {
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		try {
			File file = new File(path);
			File parent = file.getParentFile();
			if (!parent.exists()) {
				parent.mkdirs();
			}
			if (!file.exists()) {
				file.createNewFile();
			}
			return file;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	
	/**
	 * Returns null for an empty or missing path. Otherwise it joins all lines with their line
	 * breaks removed, using the platform default charset. A read error partway through returns the
	 * lines read so far.
	 */
	public static String readFileText(String path) {
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		File file = new File(path);
		if (!file.exists()) {
			return null;
		}
		StringBuilder content = new StringBuilder();
		InputStreamReader isr = null;
		BufferedReader br = null;
		try {
			isr = new InputStreamReader(new FileInputStream(file));
			br = new BufferedReader(isr);
			String str;
			while ((str = br.readLine()) != null) {
				content.append(str);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(isr);
			closeQuietly(br);
		}
		return content.toString();
	}

	static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	
	/**
	 * The input must hold at least two bytes, because they are read before the try block. Data
	 * that does not start with the gzip magic bytes is read as plain text.
	 */
	public static String decodeGzipText(byte[] data) {
		byte[] header = new byte[]{data[0], data[1]};
		// Example: bytes 0x1f and 0x8b give 31 * 256 + 139 = 8075. The second byte is masked so
		// that its sign bit does not spread into the high bits.
		int magic = (int) ((header[0] << 8) | (header[1] & 0xFF));
		// gzip streams start with the bytes 0x1f 0x8b
		final boolean isGzip = (magic == 8075);
		final StringBuilder tmpBuffer = new StringBuilder();
		InputStream is=null;
		try {
			InputStream ins = new ByteArrayInputStream(data);
			if (isGzip) {
				is = new GZIPInputStream(ins);
			} else {
				is = ins;
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
			String line;
			while ((line = reader.readLine()) != null) {
				tmpBuffer.append(line);
			}
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			closeQuietly(is);
		}
		return tmpBuffer.toString();

	}



	
	/**
	 * Joins lines the same way as readFileText, but reads from the app's assets. Returns null only
	 * for a null context or an empty name, and returns an empty string if the asset cannot be
	 * opened.
	 */
	public static String readAssetText(Context context, String fileName) {
		if (context == null || TextUtils.isEmpty(fileName)) {
			return null;
		}
		StringBuilder content = new StringBuilder();
		InputStreamReader isr=null;
		BufferedReader br=null;
		try {
			isr = new InputStreamReader(context.getResources().getAssets().open(fileName));
			br = new BufferedReader(isr);
			String line;
			while ((line = br.readLine()) != null) {
				content.append(line);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			closeQuietly(isr);
			closeQuietly(br);
		}
		return content.toString();
	}

	
	/**
	 * Returns true only after the whole array has been written and flushed. With append false, the
	 * file found or created by createFile is overwritten. If createFile returned null, the stream
	 * constructor throws and the result is false.
	 */
	public static boolean writeBytes(byte[] content, String path, boolean append) {
		if (content == null || TextUtils.isEmpty(path)) {
			return false;
		}
		FileOutputStream fos=null;
		boolean ret = false;
		try {
			File file = createFile(path);
			fos=new FileOutputStream(file, append);
			fos.write(content);
			fos.flush();
			ret=true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			closeQuietly(fos);
		}
		return ret;

	}

	
	/**
	 * Rejects null or recycled bitmaps up front. Quality is fixed at 100, and the result is
	 * whatever compress reports.
	 */
	public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat mFormat) {
		if (bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(path) || mFormat == null) {
			return false;
		}
		boolean ret = false;
		FileOutputStream fos=null;
		try {
			createFile(path);
			fos = new FileOutputStream(path);
			ret = bitmap.compress(mFormat, 100, fos);

		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			closeQuietly(fos);
		}
		return ret;
	}

	/**
	 * An empty string counts as invalid input, so this method cannot be used to truncate a file. A
	 * true result means the write call returned; closeQuietly performs the final flush, and any
	 * error there is only printed.
	 */
	public static boolean writeText(String path, String content, boolean append) {
		if (TextUtils.isEmpty(path)||TextUtils.isEmpty(content)) {
			return false;
		}
		FileWriter out=null;
		boolean ret = false;
		try {
			createFile(path);
			out = new FileWriter(path, append);
			out.write(content);
			ret=true;

		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			closeQuietly(out);
		}
		return ret;
	}

	/**
	 * Empties the folder first because File.delete removes only empty folders. For a plain file,
	 * the first call returns false and the delete then removes the file.
	 */
	public static void deleteRecursively(String path) {
		try{
			FileUtils4.deleteDirectoryContents(path);
			new File(path).delete();
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
