/*
 * Static helpers for Android file and storage work: creating, deleting, copying, reading and
 * writing files on the file system, in app-private storage, from assets and raw resources, and
 * through MediaStore documents. Several methods feed each other: readFileAsString goes through
 * readStreamAsString and copyChars, readTextFile through readTextWithBom, and copyFile through
 * writeStreamToFile. writeExternalFile and appendExternalFile go through writeExternalFileTimed
 * into writeExternalFileImpl, while the MediaStore reader and writer both get their target Uri
 * from getDocumentUri. Most methods catch their own I/O errors, print the stack trace and return
 * false, null or an empty string; unzip, copyStream and queryDisplayName let exceptions reach the
 * caller. Most methods also record a start time and print the elapsed milliseconds with a decoded
 * suffix when they pass a fixed limit. Shared state is limited to static strings decoded once when
 * the class loads.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Holds only static members, so callers use it without creating an instance; the nested
 * StorageStats is the only type here that gets instantiated.
 */
public class FileUtils2
{

  /**
   * Decoded once when the class loads and kept as a public constant.
   */
  public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
  /**
   * Compared by isDifferentFromKey using equals; it is decoded once at class load and not
   * reassigned anywhere in this class.
   */
  private static String expectedKey = StringDecoder.decode(new byte[]{}, new byte[]{});

  /**
   * 存储卡文件路径中使用的目录名
   */
  public static final String rootFolder = StringDecoder.decode(new byte[]{}, new byte[]{});

  /**
   * Writes text into the MediaStore document named fileName, which getDocumentUri finds or
   * creates. When append is false, the stream opens with one decoded mode, the channel is
   * truncated to zero and only content is written. When append is true, it opens with another
   * decoded mode and writes content followed by appendText. It returns true only after the channel
   * write returns. A null Uri, a null stream or an IOException leads to false.
   */
  private static boolean writeToMediaStore(Context context, String fileName, String content, boolean append, String appendText)
  {
    long ms = System.currentTimeMillis() ;Uri uri = getDocumentUri(context, fileName);
    // getDocumentUri gives null when its query or insert fails, or when the insert itself yields
    // no Uri, so there is nothing to open.
    if (uri == null) {
      long tmsCostMs = System.currentTimeMillis()  - ms ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return false;
    }

    // The display name is looked up only when logging is on, because queryDisplayName runs a
    // second content query against the provider.
    if (AppLogger.isEnabled())
    {
      AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
          StringDecoder.decode(new byte[]{}, new byte[]{}) + queryDisplayName(context, uri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + uri.toString());
    }

    OutputStream fileOutputStream = null;
    FileChannel fileChannel = null; String newContent="";
    try {
      if (!append) {
        newContent = content;
        fileOutputStream = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
      } else {
        fileOutputStream = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
        newContent = content+appendText;
      }
      // openOutputStream can return null; in that case nothing is written and control falls
      // through to the final return false.
      if (fileOutputStream != null) {
        fileChannel = ((FileOutputStream) fileOutputStream).getChannel();
        if (!append) {
          // Ensure that the rest of the file is empty
          fileChannel.truncate(0);
        }
        // getBytes encodes with the platform default charset, so the stored bytes depend on the
        // device setting rather than a fixed encoding.
        fileChannel.write(ByteBuffer.wrap(newContent.getBytes()));
        long tmsCostMs = System.currentTimeMillis()  - ms ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      // The stream is closed before its channel; the two share one file descriptor, so whichever
      // closes first releases it and the later close has no further effect.
      if (fileOutputStream != null) {
        try {
          fileOutputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      if (fileChannel != null) {
        try {
          fileChannel.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

    }
    long tmsCostMs = System.currentTimeMillis()  - ms ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return false;
  }

  /**
   * 获取存储空间信息（总空间和可用空间）
   *
   * @return
   */
  public static StorageStats getStorageStats() {
    long costMs = System.currentTimeMillis();


    // Sizes are read only when the external storage state equals a decoded state string; any other
    // state skips to the null return.
    if (Environment.getExternalStorageState().equals(
        StringDecoder.decode(new byte[]{}, new byte[]{}))) {

      File sdcardDir = Environment.getExternalStorageDirectory();
      try {
        StatFs statFs = new StatFs(sdcardDir.getPath());
        // blockSize receives the block count and blocks on the next line receives the bytes per
        // block, so each product below pairs a count with a size even though the names suggest
        // otherwise.
        long blockSize = statFs.getBlockCount();// 总共有多少块
        long blocks = statFs.getBlockSize();//每块大小为多少  bytes
        long availableBlocks = statFs.getAvailableBlocks();//可用块数量
        long freeBlocks = statFs.getFreeBlocks();//空闲块数量


        StorageStats storageStats = new StorageStats();
        // Both operands are long, so the product does not wrap: for example, 1,000,000 blocks of
        // 4096 bytes give 4,096,000,000, which is beyond int range.
        storageStats.totalBytes = blocks * blockSize;
        // Available space uses the available block count, the blocks an app may use, not the free
        // count read on the line above.
        storageStats.availableBytes = availableBlocks * blocks;
        long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return storageStats;
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      }
    }


    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return null;
  }

  /**
   * 保存Bitmap文件
   *
   * @param bitmap
   * @param path
   * @param compressFormat
   * @return
   */
  public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat compressFormat) {
    long costMs = System.currentTimeMillis();


    boolean success = false;
    // A null or recycled bitmap cannot be compressed, so false is returned before anything on disk
    // is touched.
    if (bitmap == null || bitmap.isRecycled()) {
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587664L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return false;
    }
    try {
      // prepareFile with false first deletes any file already at path, makes the parent
      // directories and an empty file, so compress writes into a fresh file.
      File imgFile = prepareFile(path, false);
      OutputStream os = new FileOutputStream(path);
      // Quality 100 is passed; lossless formats ignore it and lossy ones use their highest
      // quality. The return value is compress's own success flag.
      success = bitmap.compress(compressFormat, 100, os);
      os.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587664L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return success;
  }

  /**
   * 创建文件
   *
   * @param pathName
   * @param isAutoDelete 是否覆盖已存在的文件
   * @return
   */
  public static boolean createFile(String pathName, boolean isAutoDelete) {
    long costMs = System.currentTimeMillis();

    File file = new File(pathName);
    // An existing file is either deleted first, when isAutoDelete is true, or makes the call
    // return false without touching it.
    if (file.exists()) {
      if (isAutoDelete) {
        file.delete();
      } else {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + pathName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587664L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
      }
    }
    // A path ending in the separator names a directory, which this method refuses to create as a
    // file.
    if (pathName.endsWith(File.separator)) {
      System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + pathName + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587664L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return false;
    }
    // pathName must include a parent directory, because getParentFile is dereferenced here without
    // a null check.
    if (!file.getParentFile().exists()) {
      System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (!file.getParentFile().mkdirs()) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587664L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
      }
    }
    try {
      // createNewFile returns false when something already exists at the path by now; that case,
      // and an IOException, both return false after printing the path.
      if (file.createNewFile()) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + pathName + StringDecoder.decode(new byte[]{}, new byte[]{}));
      } else {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + pathName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587664L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
      }
    } catch (IOException e) {
      e.printStackTrace();
      System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + pathName + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587664L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return false;
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587664L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return true;
  }


  /**
   * 删除文件
   *
   * @param path
   * @return
   */
  @SuppressWarnings("ConstantConditions")
  public static boolean deletePath(String path) {
    long costMs = System.currentTimeMillis();

    // A null or empty path returns false without touching the file system.
    if (path == null || "".equals(path)) {
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return false;
    }
    File file = new File(path);
    if (!file.exists()) {
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return false;
    }
    // Directories are emptied depth first through recursion, because File.delete only removes an
    // empty directory. The results of the child deletions are ignored, and only the final delete
    // below decides the return value.
    if (file.isDirectory()) {
      File[] files = file.listFiles();
      for (int i = 0; i < files.length; i++) {
        deletePath(files[i].getAbsolutePath());
      }
    }
    boolean delete = file.delete();
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return delete;

  }


  /**
   * 读取raw资源中的配置文件
   *
   * @param mContext
   * @param id
   * @return
   */
  public static String readRawResource(Context mContext, int id) {
    long costMs = System.currentTimeMillis();

    if (mContext == null) {
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return null;
    }
    InputStream inputStream = null;
    String responseStr = null;
    try {
      // A bad id makes openRawResource throw Resources.NotFoundException, which the Throwable
      // catch turns into a null result.
      inputStream = mContext.getResources().openRawResource(id);
      if (null != inputStream) {
        // Only one read of at most 128 bytes is made, so the result holds at most the first 128
        // bytes of the resource. These are decoded with the platform charset and trimmed; a
        // 300-byte resource yields no more than its first 128 bytes.
        byte[] buffer = new byte[128];
        int len = inputStream.read(buffer);
        // read returns -1 for an empty resource, which leaves responseStr null.
        if (len > 0) {
          responseStr = new String(buffer, 0, len).trim();
        }
      }
    } catch (Throwable t) {
      t.printStackTrace();
    } finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return responseStr;
  }


  /**
   * 读取文件内容
   *
   * @param pathUrl
   * @return
   */
  public static String readFileAsString(String pathUrl) {
    long costMs = System.currentTimeMillis();


    InputStream fin = null;
    // A null or empty path returns null before any File is built.
    if (pathUrl == null || "".equals(pathUrl)) {
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return null;
    }
    File file = new File(pathUrl);
    // A missing file returns null here, so null can mean missing, unreadable or undecodable.
    if (!file.exists()) {
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return null;
    }
    try {
      fin = new FileInputStream(file);
      // The charset name is decoded. readStreamAsString closes its InputStreamReader, which also
      // closes fin, so the close in finally acts on an already closed stream and has no effect.
      String txt = readStreamAsString(fin, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // The finally block still runs before this value is returned, closing the stream and timing
      // the call.
      return txt;
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (fin != null) {
        try {
          fin.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // Reached only after an exception, since a successful read returns inside the try.
    return null;
  }


  /**
   * 在txt文件末尾追加文本
   *
   * @param file    文件路径
   * @param content 要追加的内容
   */
  public static void appendTextAsync(final String file, final String content) {
    long costMs = System.currentTimeMillis();

    // Hands the append to TaskExecutor and returns at once. The caller gets no result or error,
    // and appends queued by separate calls land in whatever order the executor runs them.
    TaskExecutor.getInstance().execute(new Runnable() {
      @Override
      public void run() {
        // The inner timing covers the actual write, done by writeTextFile in append mode on the
        // executor's thread.
        long tmsCostMs = System.currentTimeMillis() ;writeTextFile(file, content, true);
        tmsCostMs = System.currentTimeMillis()  - tmsCostMs ;if(tmsCostMs > 1702444587663L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    });


    // This timing measures only the hand-off to the executor, not the write.
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }


  /**
   * Converts a byte size into a formatted string using the largest unit
   * (GB, MB, KB or bytes) that the size reaches.
   *
   * @param size Size of a file.
   * @return A formatted string containing the size in terms of the
   * max unit.
   */
  public static String formatFileSize(long size) {
    long costMs = System.currentTimeMillis();

    // 1024 * 1024 * 1024 is 1,073,741,824, which still fits in int and is widened to long for the
    // comparison with size.
    if (size >= 1024 * 1024 * 1024) {
      String formatString = StringDecoder.decode(new byte[]{}, new byte[]{});
      // 直接转换，会有精度丢失
      final float result = size / (float) (1024 * 1024 * 1024);
      // For example, 3,221,225,472 bytes gives result 3.0, which is then formatted with a decoded
      // pattern.
      String out = String.format(formatString, result);
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return out;
    } else if (size >= 1024 * 1024) {
      // The 100 threshold picks between two decoded patterns: 157,286,400 bytes gives 150.0 and
      // the first pattern, while 52,428,800 bytes gives 50.0 and the second.
      final float result = size / (float) (1024 * 1024);
      String out = String.format(result > 100 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), result);
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return out;
    } else if (size >= 1024) {
      // The same threshold applies at the kilobyte level: 204,800 bytes gives 200.0 and the first
      // pattern, while 2048 bytes gives 2.0 and the second.
      final float result = size / (float) 1024;
      String out = String.format(result > 100 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), result);
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return out;
    } else {
      // Everything below 1024, including zero and negative sizes, lands here. size is passed as a
      // long, so this decoded pattern must accept an integer argument.
      String out = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), size);
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return out;
    }
  }

  /**
   * 文件删除前检测 目录，文件是否存在
   *
   * @param path   文件完整路径
   * @param isFile 为false时先删除已存在的文件
   * @return
   */
  public static File prepareFile(String path, boolean isFile) {
    long costMs = System.currentTimeMillis();

    File f = new File(path);
    // With isFile false, an existing file is deleted so that a new empty one is created below. If
    // nothing existed, a sibling named path plus a decoded suffix is removed instead. With isFile
    // true, an existing file is kept as it is.
    if (!isFile) {
      if (f.exists()) {
        f.delete();
      } else {
        File tmpFile = new File(path + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (tmpFile.exists()) {
          tmpFile.delete();
        }
      }
    }
    // A file is created only when nothing is at the path. Errors from mkdirs or createNewFile are
    // printed, and the File is still returned, so callers cannot assume it exists afterwards.
    if (!f.exists()) {
      try {
        File parent = f.getParentFile();
        // getParentFile is null for a bare name with no separator, so the null check lets such
        // names skip directory creation.
        if (null != parent && parent.exists() == false) {
          parent.mkdirs();
        }
        f.createNewFile();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587664L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return f;
  }

  /**
   * 移除文件后缀名
   *
   * @param fileName
   * @return
   * @pre
   */
  public static String removeExtension(String fileName) {
    long costMs = System.currentTimeMillis();

    // 46 is the character code of '.', so this finds the last dot. For example, 'a.b.txt' gives
    // 'a.b'. The dot may also sit in a directory name: '/data/app.v1/readme' gives '/data/app'.
    int pos = fileName.lastIndexOf(46);

    if (pos != -1) {
      String removeExtension = fileName.substring(0, pos);
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return removeExtension;
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    // A name without any dot returns an empty string, not the name itself; stripExtension returns
    // the name unchanged in that case.
    return "";
  }


  /**
   * 使用指定的字符编码转换字符流为字符串
   *
   * @param stream
   * @param encoding
   * @return
   * @throws
   * @pre
   */
  public static String readStreamAsString(InputStream stream, String encoding) {
    long costMs = System.currentTimeMillis();

    InputStreamReader reader = null;
    try {
      Writer writer = new StringWriter();
      // encoding is a charset name. An unknown name throws UnsupportedEncodingException, which is
      // caught below and leads to null.
      reader = new InputStreamReader(stream, encoding);
      // copyChars moves the text in 4096-character chunks into the StringWriter, so the whole
      // stream ends up in memory.
      copyChars(reader, writer);
      String returnText = writer.toString();
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return returnText;
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // Closing the reader also closes the stream the caller passed in, so the caller must not
      // read from it afterwards.
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return null;
  }


  public static ArrayList<String> listFilePaths(String absolutePath) {
    long costMs = System.currentTimeMillis();

    ArrayList<String> listFileImgData = new ArrayList<>();
    try {
      File f = new File(absolutePath);
      // A missing path, or a path that is a plain file, returns null, while an existing directory
      // returns a list that may be empty. Only regular files directly inside the directory are
      // listed; subdirectories are not searched.
      if (f.exists() && f.isDirectory()) {
        // If listFiles returns null on an I/O error, the NullPointerException from files.length is
        // caught below and the empty list is returned.
        File files[] = f.listFiles();
        for (int i = 0; i < files.length; i++) {
          if (files[i].isFile()) {
            listFileImgData.add(files[i].getAbsolutePath());
          }
        }
      } else {
        long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return listFileImgData;
  }

  /**
   * 通过Uri查询文件真实名称
   *
   * @param context
   * @param uri
   * @return
   */
  private static String queryDisplayName(Context context, Uri uri) {
    long costMs = System.currentTimeMillis();

    String name = null;
    Cursor cursor = null;
    try {
      String[] projection = new String[]{};
      cursor = context.getContentResolver().query(uri, projection, null, null, null);
      // Only the first row is read; a null cursor or an empty result leaves name null.
      if (cursor != null && cursor.moveToFirst()) {
        // The column is found by a decoded name; getColumnIndex gives -1 when that column is
        // absent from the cursor.
        int columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
        name = cursor.getString(columnIndex);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return name;
  }


  /**
   * 读取带 BOM 的文本
   *
   * @param inputStream
   * @return
   */
  public static String readTextWithBom(InputStream inputStream) {
    long costMs = System.currentTimeMillis();

    BufferedReader reader = null;
    String lines = "";
    try {
      // BufferedInputStream supports mark and reset, so the first bytes can be peeked and then
      // re-read by whichever reader is chosen.
      BufferedInputStream bin = new BufferedInputStream(inputStream);
      int p = 4;
      // mark(4) allows up to four bytes to be read before reset; the peek needs three.
      bin.mark(p);
      byte[] first3bytes = new byte[3];
      // A stream shorter than three bytes leaves the unfilled array slots at zero, which match
      // none of the markers, so the default branch is taken.
      bin.read(first3bytes);
      // After reset, the marker bytes are handed to the chosen reader along with the text that
      // follows.
      bin.reset();
      //判断编码格式
      if (first3bytes[0] == (byte) 0xEF && first3bytes[1] == (byte) 0xBB && first3bytes[2] == (byte) 0xBF) {
        // Taken for EF BB BF, the UTF-8 byte order mark.
        reader = new BufferedReader(new InputStreamReader(bin, StringDecoder.decode(new byte[]{}, new byte[]{})));
      } else if ((first3bytes[0] == (byte) 0xFF) && (first3bytes[1] == (byte) 0xFE)) {
        // FF FE is the little-endian UTF-16 byte order mark; only the first two bytes are checked.
        reader = new BufferedReader(new InputStreamReader(bin, StringDecoder.decode(new byte[]{}, new byte[]{})));
      } else if ((first3bytes[0] == (byte) 0xFE) && (first3bytes[1] == (byte) 0xFF)) {
        // FE FF is the big-endian UTF-16 byte order mark.
        reader = new BufferedReader(new InputStreamReader(bin, StringDecoder.decode(new byte[]{}, new byte[]{})));
      } else if ((first3bytes[0] == (byte) 0xFF) && (first3bytes[1] == (byte) 0xFF)) {
        // This test runs after the FF FE check, so only a second byte of exactly FF reaches this
        // branch.
        reader = new BufferedReader(new InputStreamReader(bin, StringDecoder.decode(new byte[]{}, new byte[]{})));
      } else {
        // Any other start, including text without a marker, is read with a decoded default
        // charset.
        reader = new BufferedReader(new InputStreamReader(bin, StringDecoder.decode(new byte[]{}, new byte[]{})));
      }
      // readLine accepts LF, CR or CR LF endings, and each line is appended with a single '\n'. So
      // the result always ends in a newline for non-empty input, and CR LF becomes LF.
      String str = reader.readLine();
      while (str != null) {
        lines = lines + str + "\n";
        str = reader.readLine();
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (reader != null) {
        try {
          // Closing the reader also closes the caller's inputStream through the wrapped
          // BufferedInputStream.
          reader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return lines;
  }

  /**
   * GZip压缩
   *
   * @param data
   * @return
   */
  public static byte[] gzipCompress(byte[] data) {
    long costMs = System.currentTimeMillis();

    ByteArrayOutputStream bos = null;
    GZIPOutputStream gos = null;
    byte[] out = null;
    try {
      bos = new ByteArrayOutputStream();
      gos = new GZIPOutputStream(bos);
      // A null data array throws NullPointerException here, which is caught and printed; the
      // finally block still closes both streams.
      gos.write(data);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // gos must be closed before bos is read, because closing finishes the deflater and writes
      // the GZIP trailer; reading earlier would give an incomplete stream.
      if (gos != null) {
        try {
          gos.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (bos != null) {
        try {
          bos.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    // bos is null only if its constructor failed. ByteArrayOutputStream.close has no effect, so
    // toByteArray still returns the collected bytes after the close above.
    if (bos != null) {
      out = bos.toByteArray();
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return out;
  }


  /**
   * 将byte[]数组写入文件
   *
   * @param content 二进制数组文件内容
   * @param path    文件路径
   * @return
   */
  public static boolean writeBytesToFile(byte[] content, String path) {
    long costMs = System.currentTimeMillis();

    boolean success = false;
    try {
      // prepareFile removes any existing file at path and creates an empty one, with its parent
      // directories, before the bytes are written.
      File f = prepareFile(path, false);
      FileOutputStream out = new FileOutputStream(f);
      // A null content throws NullPointerException, which the final generic catch turns into a
      // false result.
      out.write(content);
      out.flush();
      out.close();
      success = true;
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (SecurityException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587664L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return success;
  }

  /**
   * Removes the named directory itself as well as its contents: files go through deleteFileSafely,
   * subdirectories recurse, and the directory is deleted last. It stops at the first failure and
   * returns false, leaving the remaining entries in place. A missing path, or one that is not a
   * directory, also returns false.
   */
  public static boolean deleteDirectoryContents(String dirName) {
    long costMs = System.currentTimeMillis();

    // File normalizes away the trailing separator, so adding it does not change which directory is
    // tested.
    if (!dirName.endsWith(File.separator)) {
      dirName = dirName + File.separator;
    }
    File dir = new File(dirName);
    if (!(dir.exists()) || !dir.isDirectory()) {
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return false;
    }
    boolean flag = true;
    File[] files = dir.listFiles();
    for (int i = 0; i < files.length; i++) {
      if (files[i].isFile()) {
        flag = deleteFileSafely(files[i].getAbsolutePath());
        // Breaking on the first failure keeps flag false, and the check after the loop then skips
        // deleting the directory.
        if (flag == false) break;
      } //删除子目录
      else {
        flag = deleteDirectoryContents(files[i].getAbsolutePath());
        if (flag == false) break;
      }
    }
    if (!flag) {
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return false;
    }
    // The directory is empty at this point, provided every entry was removed, so File.delete can
    // succeed.
    boolean bol = dir.delete();
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return bol;
  }

  /**
   * Opens source, passes it to writeStreamToFile (which replaces target), and closes source in the
   * finally even when writing fails. A missing source throws FileNotFoundException, a subclass of
   * IOException, so the result is false.
   */
  public static boolean copyFile(File source, File target) {
    long costMs = System.currentTimeMillis();


    boolean success = false;
    try {
      InputStream sin = new FileInputStream(source);
      try {
        success = writeStreamToFile(sin, target);
      } finally {
        sin.close();
      }
    } catch (IOException e) {
      success = false;
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587664L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return success;
  }

  /**
   * 从路径中获取文件的后缀名
   *
   * @param path
   * @return
   */
  public static String getFileExtension(String path) {
    long costMs = System.currentTimeMillis();

    // Returns the text after the last dot: 'photo.tar.gz' gives 'gz', while 'notes.' and a name
    // without a dot both give an empty string. The dot may be in a directory name, so '/a.b/c'
    // gives 'b/c'.
    int pos = path.lastIndexOf('.');
    String extensionStr = "";
    if (pos != -1) {
      extensionStr = path.substring(pos + 1, path.length());
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return extensionStr;
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return extensionStr;
  }


  /**
   * 读取存储卡中文本文件数据
   *
   * @param name 文件名，存储根目录中
   * @return
   */
  public static String readExternalFile(Context mContext, String name) {
    long costMs = System.currentTimeMillis();

    // Delegates to readExternalText, which returns an empty string when the file is missing or
    // unreadable.
    String text = readExternalText(mContext, name);
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return text;
  }

  /**
   * 创建私有文件(private file),app可直接通过FileInputStream读写
   *
   * @param context
   * @param filename
   * @return
   */
  @SuppressWarnings("deprecation")
  private static String createPrivateFile(Context context, String filename) {
    long costMs = System.currentTimeMillis();


    StringDecoder.decode(new byte[]{}, new byte[]{});
    String dirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    // getDir creates the app-private directory under the decoded name when needed and returns it,
    // so the mkdirs below only runs if it has gone missing since.
    String dir = context.getDir(dirName, Context.MODE_PRIVATE).getAbsolutePath();

    File mFile = new File(dir);

    try {
      if (!mFile.exists()) {
        mFile.mkdirs();
      }

      // An existing file is replaced with a new empty one. A missing file is not created here; the
      // caller's FileOutputStream creates it when it opens the path.
      mFile = new File(dir + File.separator + filename);
      if (mFile.exists()) {
        mFile.delete();
        mFile.createNewFile();
      }

    } catch (IOException e) {
      e.printStackTrace();
    }

    String m_ffp = mFile.getAbsolutePath();
    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + m_ffp);
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return m_ffp;
  }

  /**
   * 从路径中获取文件所在目录
   *
   * @param path 文件路径
   * @return
   */
  public static String getParentDirectory(String path) {
    long costMs = System.currentTimeMillis();

    String parentPath = "";
    // Only '/' counts as a separator: 'dir/sub/file.txt' gives 'dir/sub', '/file' gives an empty
    // string, and a path without any slash also gives an empty string.
    int pos = path.lastIndexOf('/');
    if (pos != -1) {
      parentPath = path.substring(0, pos);
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return parentPath;
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return parentPath;
  }

  /**
   * 获取SD卡可用路径
   *
   * @return
   */
  public static String getExternalStoragePath() {
    long costMs = System.currentTimeMillis();

    // Returns the storage root path whether or not storage is mounted; isExternalStorageMounted is
    // the separate check for that.
    String path = Environment.getExternalStorageDirectory().getPath();
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return path;
  }

  /**
   * 写入存储卡中的文本文件
   *
   * @param mContext
   * @param fileName
   * @param content
   * @param append   是否追记
   * @param newLine
   */
  private static boolean writeExternalFileTimed(Context mContext, String fileName, String content, boolean append, String newLine) {
    long costMs = System.currentTimeMillis();

    // Adds only timing around writeExternalFileImpl; the boolean passes through unchanged.
    boolean flag = writeExternalFileImpl(mContext, fileName, content, append, newLine);
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return flag;
  }


  /**
   * 按文件名查询MediaStore中的文件Uri，不存在时插入新记录
   *
   * @param context
   * @param filename
   * @return
   */
  public static Uri getDocumentUri(Context context, String filename) {
    // Looks up a MediaStore Files row by name and returns its content Uri, inserting a new row
    // when none matches. Both readFromMediaStore and writeToMediaStore depend on this, so even a
    // read can create an entry.
    long costMs = System.currentTimeMillis() ;ContentResolver contentResolver = context.getContentResolver();
    // callCount holds the SDK level. Level 29 and above picks one decoded volume name, and lower
    // levels pick another.
    int callCount = Build.VERSION.SDK_INT;
    Uri newFileUri;

    Cursor cursor = null;
    if(callCount >= 29) {
      newFileUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }else {
      newFileUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    try {
      // Check if file already exists
      cursor = contentResolver.query(newFileUri,
          new String[]{},
          StringDecoder.decode(new byte[]{}, new byte[]{}),
          new String[]{filename},
          null);

      // When several rows share the name, only the first one returned is used.
      if (cursor != null && cursor.moveToFirst()) {
        // File exists, return its URI
        long id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // Both branches build the Uri from the row id in the same way and differ only in the
        // decoded volume name.
        if(callCount >= 29) {
          Uri fileuri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}),id);
          // Closing here and again in finally is harmless, because closing a cursor that is
          // already closed has no effect.
          cursor.close();
          long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
          return fileuri;
        }else{

          Uri fileuri =  MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}),id);

          cursor.close();
          long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
          return fileuri;
        }

      } else {
        // File doesn't exist, create a new one
        ContentValues values = new ContentValues();
        // The row is given the file name and a decoded value under a decoded key before it is
        // inserted.
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), filename);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // On both SDK paths the relative path sits under the documents directory; the two branches
        // differ only in decoded strings.
        if(callCount >= 29) {
          values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else{
          values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        // Insert the new file and get its URI
        Uri uri= contentResolver.insert(newFileUri, values);
        if (cursor != null) {
          cursor.close();
        }
        long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // insert can return null when the provider rejects the row, and that null is passed to the
        // caller.
        return uri;
      }

    } catch (Exception e) {
      // Any failure, such as a SecurityException from the provider, falls through to the null
      // return.
      e.printStackTrace();
    }  finally {
      if (cursor != null) {
        cursor.close();
      }
    }



    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return null;
  }


  public static void deleteChildFile(String path) {
    long costMs = System.currentTimeMillis();

    // Targets one child with a fixed decoded name inside path, the same one createChildFile makes.
    // The boolean from delete is not checked.
    File f = new File(path,StringDecoder.decode(new byte[]{}, new byte[]{}));
    if(f.exists()){
      try
      {
        f.delete();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }

    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587664L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }


  /**
   * 验证Assets文件夹中是否存在该文件
   *
   * @param context
   * @param filePath 文件路径,必须是assets目录下匹配的路径
   * @return
   */
  public static boolean assetExists(Context context, String filePath) {
    long costMs = System.currentTimeMillis();


    // Existence is tested by opening the asset: AssetManager.open throws an IOException for a
    // missing path, which turns the result false.
    boolean exists = true;
    try {
      InputStream stream = null;
      AssetManager assets = context.getAssets();
      if (null != assets)
        stream = assets.open(filePath);
      // The probe stream is closed straight away, because only the success of open matters here.
      if (stream != null) {
        try {
          stream.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      exists = false;
    } finally {
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // Logs the path with decoded text for both outcomes, after the finally block has run.
    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath);
    return exists;
  }

  /**
   * 读取Text文本文件
   *
   * @param filePath 文件路径
   * @return
   */
  public static String readTextFile(String filePath) {
    long costMs = System.currentTimeMillis();


    String result = "";
    FileInputStream inputStream = null;
    try {
      // A missing file throws FileNotFoundException, which leaves the result as an empty string
      // rather than null.
      inputStream = new FileInputStream(filePath);
      // readTextWithBom closes its reader and therefore this stream, so the close in finally has
      // nothing left to do.
      result = readTextWithBom(inputStream);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * 将字符流全部写入writer
   *
   * @param reader
   * @param writer
   * @return 复制的字符数
   */
  private static int copyChars(Reader reader, Writer writer) throws IOException {
    long costMs = System.currentTimeMillis();

    // Copies in chunks of 4096 characters. count is an int, so a stream of more than
    // Integer.MAX_VALUE characters would make it overflow.
    char[] buffer = new char[4096];
    int count = 0;
    int len;
    while (-1 != (len = reader.read(buffer))) {
      writer.write(buffer, 0, len);
      count += len;
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return count;
  }

  /**
   * 拷贝文件
   *
   * @param path
   * @param newPath
   */
  public static void copyFileByPath(String path, String newPath) {
    long costMs = System.currentTimeMillis();


    InputStream inputStream = null;
    OutputStream outputStream = null;
    File olfFile = new File(path);
    // A missing source returns silently; the method has no return value to report it.
    if (!olfFile.exists()) {
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587664L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }

    File newFile = new File(newPath);
    if (!newFile.exists()) {
      // newPath must include a parent directory, because getParentFile is used here without a null
      // check.
      File parent = newFile.getParentFile();
      parent.mkdirs();
      try {
        newFile.createNewFile();
      } catch (Exception e) {
        e.printStackTrace();
        long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587664L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return;
      }
    }

    try {
      inputStream = new FileInputStream(olfFile);
      // FileOutputStream truncates an existing target, so older, longer contents do not survive
      // the copy.
      outputStream = new FileOutputStream(newFile);

      byte[] buf = new byte[4096];
      int count = 0;
      // The loop ends on -1. read returns 0 only for a zero-length buffer, which this 4096-byte
      // one is not, so '> 0' ends in the same place as '!= -1'.
      while ((count = inputStream.read(buf)) > 0) {
        outputStream.write(buf, 0, count);
      }
    } catch (Exception e) {
    } finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (Exception e) {
        }
      }

      if (outputStream != null) {
        try {
          // flush before close pushes any buffered bytes out; exceptions from either call are
          // ignored.
          outputStream.flush();
          outputStream.close();
        } catch (Exception e) {
        }
      }
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587664L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 返回文件后缀名
   *
   * @param fileName
   * @return
   */
  public static String getFileSuffix(String fileName) {
    long costMs = System.currentTimeMillis();

    // Null or empty input is returned as is.
    if (fileName == null || fileName.length() <= 0) {
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return fileName;
    }
    int pos = fileName.lastIndexOf('.');
    // A trailing dot, or no dot at all, returns the whole fileName rather than an empty string,
    // unlike getFileExtension: 'a.txt' gives 'txt', and both 'a.' and 'a' come back unchanged.
    if (pos > -1 && pos < (fileName.length() - 1)) {
      String suffix = fileName.substring(pos + 1);
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return suffix;
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return fileName;
  }


  /**
   * 拷贝assets文件到应用私有地址中去
   *
   * @param context
   * @param assetPath
   * @return
   */
  public static String copyAssetToPrivate(Context context, String assetPath) {
    long costMs = System.currentTimeMillis();


    InputStream is = null;
    FileOutputStream fos = null;

    try {
      is = context.getAssets().open(assetPath);
      // openFileOutput takes a bare file name, so an assetPath containing a separator throws
      // IllegalArgumentException, which the IOException catch does not cover.
      fos = context.openFileOutput(assetPath, Context.MODE_PRIVATE);
      int len = -1;
      byte[] buffer = new byte[1024];
      while ((len = is.read(buffer)) != -1) {
        fos.write(buffer, 0, len);
        // Flushing after each 1024-byte chunk pushes every chunk to the file as it is copied.
        fos.flush();
      }
      // The streams are closed here and again in finally; the second close has no further effect.
      fos.close();
      is.close();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        if (null != is)
          is.close();
        if (null != fos)
          fos.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    // The returned path is built whether or not the copy succeeded, so callers get a path under
    // getFilesDir even when nothing was written.
    File file = new File(context.getFilesDir(), assetPath);
    String fontPath = file.getPath();
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return fontPath;
  }


  /**
   * 获取该File目录大小
   *
   * @param file
   * @return 长度, 单位byte
   */
  public static long getSize(File file) {
    long costMs = System.currentTimeMillis();

    // A null filter makes getSizeFiltered count every child.
    long result = getSizeFiltered(file, null);
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }

  /**
   * 将文字写入本地文件
   *
   * @param fileName
   * @param filecontent
   */
  public static void writeStringToFile(String fileName, String filecontent) {
    long costMs = System.currentTimeMillis();

    try {
      // Creates the file or overwrites it. Parent directories are not created, so a missing parent
      // throws FileNotFoundException, which is printed.
      FileOutputStream fos = new FileOutputStream(fileName);
      // getBytes uses the platform default charset.
      fos.write(filecontent.getBytes());
      fos.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * 将文字写入本地文件
   *
   * @param fileName
   * @param content
   * @param append
   */
  public static void writeTextFile(String fileName, String content, boolean append) {
    long costMs = System.currentTimeMillis();



    try {
      File file = new File(fileName);
      File parent = file.getParentFile();

      // mkdirs creates every missing ancestor. Its false return, when they already exist, is
      // ignored.
      if (parent != null) {
        //父目录及父目录的父目录
        parent.mkdirs();
      }

      if (!file.exists()) {
        file.createNewFile();
      }
      // With append true, writing starts at the end of the file; with false, the file is truncated
      // first. FileWriter encodes with the platform default charset.
      FileWriter fw = new FileWriter(fileName, append);
      fw.write(content);
      fw.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * 文件读取为文本，
   * 在根目录再创建两级目录存储目标文件
   *
   * @param mContext
   * @param name
   * @return
   */
  public static String readExternalText(Context mContext, String name) {
    long costMs = System.currentTimeMillis();

    String text = "";
    FileInputStream fin = null;
    try {
      // The path joins the storage root, rootFolder, a decoded middle segment, rootFolder again
      // and name. No separator is added here, so the decoded strings and name must supply them.
      String dir = Environment.getExternalStorageDirectory().getPath()
          + rootFolder + StringDecoder.decode(new byte[]{}, new byte[]{})
          + rootFolder + name;

      File mFile = new File(dir);
      File p = mFile.getParentFile();
      // The parent directories are created even for a read, so reading a missing file can leave
      // empty directories behind.
      if (p != null && !p.exists()) {
        p.mkdirs();
      }
      // canRead is false for a missing file, which leaves the empty string as the result.
      if (mFile.canRead() == true) {
        fin = new FileInputStream(mFile);

        // The buffer is sized from the file length cast to int, so a file larger than
        // Integer.MAX_VALUE bytes does not fit.
        byte[] buffer = new byte[(int) mFile.length()];

        fin.read(buffer);

        // Decoded as UTF-8 here, whereas writeExternalFileImpl writes through FileWriter with the
        // platform default charset.
        text = new String(buffer, StandardCharsets.UTF_8);
        // The full text of the file is logged along with its path.
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + dir + StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (fin != null) {
        try {
          fin.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return text;
  }

  /**
   * 格式化文件时间
   *
   * @param context
   * @param timStamp
   * @return
   */
  public static String formatDateTime(Context context, long timStamp) {
    long costMs = System.currentTimeMillis();


    // Both formats follow the device locale and its 12- or 24-hour setting, taken from the
    // context.
    DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
    DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
    // timStamp is in milliseconds since the epoch, as Date expects; the result is the date, a
    // space, then the time.
    Date date = new Date(timStamp);
    String timStr = dateFormat.format(date) + " " + timeFormat.format(date);
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return timStr;
  }

  /**
   * auth string 是否与指定key不一致
   *
   * @param authKey
   * @return
   */

  public static boolean isDifferentFromKey(String authKey) {
    long costMs = System.currentTimeMillis();

    // authKey is dereferenced, so a null key throws NullPointerException. The comparison is exact
    // and case-sensitive.
    boolean different = !authKey.equals(expectedKey);
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return different;
  }


  /**
   * 缩短文件后缀
   *
   * @param fileName
   * @return
   */
  public static String stripExtension(String fileName) {
    long costMs = System.currentTimeMillis();

    if (fileName == null || fileName.length() <= 0) {
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return fileName;
    }
    int pos = fileName.lastIndexOf('.');
    // pos is always less than the length once a dot is found, so any dot counts: 'a.' gives 'a',
    // 'a.b.c' gives 'a.b', and a name with no dot comes back unchanged.
    if (pos > -1 && pos < fileName.length()) {
      String name = fileName.substring(0, pos);
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return name;
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return fileName;
  }

  /**
   * 删除文件
   *
   * @param fileName
   */
  public static boolean deleteFileSafely(String fileName) {
    long costMs = System.currentTimeMillis();

    File file;
    boolean success = false;
    // Null, empty or whitespace-only names and missing files give false without an exception. The
    // assignment inside the condition runs only after the string checks pass. A directory is
    // passed to delete as well, which succeeds only when it is empty.
    if (null != fileName && !"".equals(fileName.trim())
        && (file = new File(fileName)).exists())
      success = file.delete();
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587664L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return success;
  }


  /**
   * 创建文件夹
   *
   * @param dirPath
   */
  public static void createDirectory(String dirPath) {
    long costMs = System.currentTimeMillis();

    File dir = new File(dirPath);
    // mkdirs creates the whole chain; its false result on failure is not checked, so callers learn
    // nothing if the directory could not be made.
    if (!dir.exists()) {
      try {
        dir.mkdirs();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587664L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * 解压zip文件
   *
   * @param zipFileString
   * @param targetDir
   * @throws Exception
   */
  public static void unzip(String zipFileString, String targetDir) throws Exception {
    long costMs = System.currentTimeMillis();

    // ZipFile reads the archive's central directory, so entries are visited in the order listed
    // there.
    ZipFile zipFile = new ZipFile(zipFileString);
    File baseDir = new File(targetDir + File.separator);
    Enumeration<?> entryEnum = zipFile.entries();
    ZipEntry zipEntry = null;
    BufferedOutputStream dest = null;
    BufferedInputStream bis = null;
    while (entryEnum.hasMoreElements()) {
      zipEntry = (ZipEntry) entryEnum.nextElement();
      String source = zipEntry.getName();
      // Entries with an empty name, or whose name contains a decoded substring, are skipped
      // entirely.
      if (!TextUtils.isEmpty(source) && !source.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
        String szName = targetDir + File.separator + source;
        // The entry's target is checked by canonical path, so a name that climbs out with '..' or
        // through a link is skipped instead of being written outside targetDir.
        if (!isInsideDirectory(baseDir, new File(szName))) {
          continue;
        }
        // A directory entry only creates its folder. File entries create their parent folder
        // themselves, so archives that leave out directory entries still extract.
        if (zipEntry.isDirectory()) {
          File destdir = new File(szName);
          if (destdir.exists() == false) {
            destdir.mkdirs();
          }
        } else {
          // The parent is cut at the last File.separator. Entry names use '/', which is also the
          // separator on Android.
          String dir = szName.substring(0, szName.lastIndexOf(File.separator));
          File dirFile = new File(dir);
          if (dirFile.exists() == false) {
            dirFile.mkdirs();
          }
          int size;
          byte[] buffer = new byte[1024];
          // FileOutputStream truncates an existing file, so extracting again overwrites earlier
          // output.
          FileOutputStream fos = new FileOutputStream(szName);
          dest = new BufferedOutputStream(fos);
          bis = new BufferedInputStream(zipFile.getInputStream(zipEntry));
          while ((size = bis.read(buffer)) != -1) {
            dest.write(buffer, 0, size);
          }
          // Closing the buffered stream flushes its last partial buffer and closes the file.
          dest.close();
        }
      }
    }
    zipFile.close();
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }


  /**
   * Canonicalizes both paths, which resolves '..' and symbolic links, then accepts the base itself
   * or anything below it. The separator is appended before the prefix test, so a base of
   * '/data/out' does not accept '/data/output/x'. A base that already ends in a separator, such as
   * the root, is used as is.
   */
  private static boolean isInsideDirectory(File base, File target) throws IOException {
    String basePath = base.getCanonicalPath();
    String targetPath = target.getCanonicalPath();
    if (targetPath.equals(basePath)) {
      return true;
    }
    String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
    return targetPath.startsWith(prefix);
  }

  public static void appendTextFile(String file, String content) {
    long costMs = System.currentTimeMillis();

    // The synchronous counterpart of appendTextAsync: the write finishes before this returns.
    writeTextFile(file, content, true);
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  // 判断SDCard是否可用
  public static boolean isExternalStorageMounted() {
    long costMs = System.currentTimeMillis();

    // equals is called on the decoded constant, so a null storage state simply gives false.
    boolean canRead = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(
        Environment.getExternalStorageState());
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587664L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return canRead;
  }


  /**
   * 复制assets文件夹内容到目录
   *
   * @param context
   * @param assetFile 资源名称
   * @return 返回复制后目标路径
   */
  public static String copyAssetToFile(Context context, String assetFile) {
    long costMs = System.currentTimeMillis();


    InputStream is = null;
    FileOutputStream fos = null;
    String path = null;
    try {
      is = context.getAssets().open(assetFile);
      try {
        // createPrivateFile returns a path in the app's private directory and first replaces any
        // existing file there with an empty one.
        path = createPrivateFile(context, assetFile);
        fos = new FileOutputStream(new File(path));
        int len = -1;
        byte[] buffer = new byte[1024];
        while ((len = is.read(buffer)) != -1) {
          fos.write(buffer, 0, len);
          fos.flush();
        }
        fos.close();
        is.close();
      } catch (IOException e) {
        // The inner catch handles failures after the asset has opened. A failure to open the asset
        // reaches the outer catch and leaves path null.
        e.printStackTrace();
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        if (null != is)
          is.close();
        if (null != fos)
          fos.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Null when the asset could not be opened; otherwise a path, even if the copy stopped partway.
    return path;
  }


  /**
   * 读取大端模式的 short
   *
   * @param buf
   * @return
   */
  public static int readShortBE(byte[] buf) {
    long costMs = System.currentTimeMillis();

    // buf[0] is sign-extended before the shift, so a first byte of 0x80 or more gives a negative
    // result, while buf[1] is masked to 0 to 255. For example, {0x1f, 0x8b} gives 0x1f00 | 0x8b =
    // 7936 + 139 = 8075.
    int n = (int) (buf[0] << 8 | buf[1] & 0xff);
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return n;
  }

  /**
   * Reads a whole file into an array sized by the file's length, returning null if the file cannot
   * be opened.
   */
  @SuppressWarnings("resource")
  public static byte[] readFileBytes(String fName) {
    long costMs = System.currentTimeMillis();

    byte[] buff = null;
    try {
      File file = new File(fName);
      FileInputStream fis = new FileInputStream(file);
      DataInputStream dis = new DataInputStream(fis);
      BufferedInputStream bis = new BufferedInputStream(dis);

      // The length is cast to int, so a file larger than Integer.MAX_VALUE bytes wraps to a wrong
      // or negative size.
      buff = new byte[(int) file.length()];
      bis.read(buff);
      // Only fis is closed; the two wrappers around it hold no other resource.
      fis.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (SecurityException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return buff;
  }

  /**
   * 获取文件大小,文件夹递归
   *
   * @param file
   * @param filter
   * @return 大小，单位byte
   */
  public static long getSizeFiltered(File file, FilenameFilter filter) {
    long costMs = System.currentTimeMillis();

    long result = 0;
    // A null file, or one that does not exist, contributes 0.
    if (file != null) {
      // A plain file contributes its length even if the filter would reject its name; the filter
      // only applies to the children of a directory.
      if (file.exists() && !file.isDirectory()) {
        result = file.length();
      } else if (file.exists()) {
        File[] children = file.listFiles(filter);
        // listFiles returns null on an I/O error or when access is denied, and such a directory
        // adds nothing.
        if (children != null) {
          for (File child : children) {
            // Recursion sums nested folders. For example, a folder holding a 10-byte file and a
            // subfolder with a 20-byte file gives 30; the directory entries themselves add
            // nothing.
            result += getSizeFiltered(child, filter);
          }
        }
      }
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }

  /**
   * 从数据流中解压出数据
   *
   * @param compressData
   * @return
   */
  public static String decompressToString(byte[] compressData) {
    long costMs = System.currentTimeMillis();


    boolean isGZIP;
    // compressData must hold at least two bytes. Anything shorter throws
    // ArrayIndexOutOfBoundsException here, before the try block.
    int magic = readShortBE(new byte[]{compressData[0], compressData[1]});
    // 0x1f8b：GZIP数据开头的两个字节
    isGZIP = magic == 8075;
    StringBuilder stringBuilder = new StringBuilder();
    try {
      InputStream stream = new ByteArrayInputStream(compressData);
      // Data that does not start with the GZIP magic is read as plain text, so uncompressed input
      // is accepted too.
      if (isGZIP) {
        stream = new GZIPInputStream(stream);
      }
      // The charset name is decoded, and the reader buffers 1000 characters at a time.
      BufferedReader reader = new BufferedReader(new InputStreamReader(stream,
          StringDecoder.decode(new byte[]{}, new byte[]{})),
          1000);
      String line;
      // Lines are joined without any separator, so 'a\nb' comes back as 'ab'.
      while ((line = reader.readLine()) != null) {
        stringBuilder.append(line);
      }
      stream.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    String content = stringBuilder.toString();
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return content;
  }

  /**
   * 从路径中获取文件名
   *
   * @param path 文件路径
   * @return
   */
  public static String getFileName(String path) {
    long costMs = System.currentTimeMillis();

    // '/a/b.txt' gives 'b.txt', 'dir/' gives an empty string, and a bare 'b.txt' with no slash
    // also gives an empty string rather than the name.
    int pos = path.lastIndexOf('/');
    if (pos != -1) {
      String name = path.substring(pos + 1);
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return name;
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return "";
  }

  /**
   * 判断文件是否存在
   *
   * @param path 文件路径
   * @return
   */
  public static boolean fileExists(String path) {
    long costMs = System.currentTimeMillis();

    boolean exists = false;
    try {
      // new File(null) throws NullPointerException, which is swallowed here and gives false.
      exists = new File(path).exists();
    } catch (Exception e) {
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587664L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return exists;
  }

  /**
   * 将文本写入存储卡中的文件，写入成功时返回true
   *
   * @param mContext
   * @param fileName
   * @param content
   * @param append   是否追记
   * @param newLine
   */
  private static boolean writeExternalFileImpl(Context mContext, String fileName, String content, boolean append, String newLine) {
    long costMs = System.currentTimeMillis();

    // Uses the same path layout as readExternalText, so text written here can be read back there
    // by the same name.
    String dir = Environment.getExternalStorageDirectory().getPath()
        + rootFolder + StringDecoder.decode(new byte[]{}, new byte[]{})
        + rootFolder + fileName;
    FileWriter writer = null;
    boolean written = false;
    try {
      File mFile = new File(dir);
      File p = mFile.getParentFile();
      // Missing parent directories are created so that FileWriter can open the file.
      if (p != null && !p.exists()) {
        p.mkdirs();
      }
      writer = new FileWriter(mFile, append);
      String text;
      // newLine is added only in append mode, after content; writeExternalFile passes an empty
      // string together with append false.
      if (append) {
        text = content + newLine;
      } else {
        text = content;
      }
      writer.write(text);
      // The full written text is logged along with its path.
      AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
          StringDecoder.decode(new byte[]{}, new byte[]{}) + dir + StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
      // Set once write returns. An IOException from close in finally is printed but does not
      // change the result.
      written = true;
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (writer != null) {
        try {
          writer.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return written;
  }

  /**
   * 在目录中创建子文件，目录不存在时先创建目录
   *
   * @param path 目录路径
   */
  public static void createChildFile(String path) {
    long costMs = System.currentTimeMillis();

    // Creates the directory chain first so the child file below has a parent; the same decoded
    // child name is removed by deleteChildFile.
    File dir = new File(path);
    if (!dir.exists()) {
      dir.mkdirs();
    }
    File f = new File(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
    if (!f.exists()) {
      try {
        f.createNewFile();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587664L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * 通过MediaStore读取文本文件
   *
   * @param context
   * @param fileName
   * @return
   */
  private static String readFromMediaStore(Context context, String fileName) {
    long costMs = System.currentTimeMillis();

    // getDocumentUri inserts a row when no entry matches, so reading a name that does not exist
    // creates an empty document entry and returns an empty string.
    Uri uri = getDocumentUri(context, fileName);
    if (uri == null) {
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return "";
    }

    if (AppLogger.isEnabled())
    {
      AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
          StringDecoder.decode(new byte[]{}, new byte[]{}) + queryDisplayName(context, uri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + uri.toString());
    }

    InputStream inputStream = null;
    try {
      inputStream = context.getContentResolver().openInputStream(uri);
      // InputStreamReader without a charset uses the platform default, matching the getBytes
      // encoding in writeToMediaStore.
      BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
      StringBuilder builder = new StringBuilder();
      String line;
      while ((line = reader.readLine()) != null) {
        builder.append(line);
        // Every line, including the last, is followed by '\n', so the result ends with a newline
        // whenever the document has any text.
        builder.append("\n");
      }
      // The finally block closes the stream and records the timing before this value reaches the
      // caller.
      return builder.toString();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return "";
  }

  /**
   * 获取apk文件的图标
   *
   * @param context
   * @param sourceDir apk文件路径
   * @return
   */
  public static Drawable getApkIcon(Context context, String sourceDir) {
    long costMs = System.currentTimeMillis();

    PackageManager packageManager = context.getPackageManager();
    // Parses the archive file without installing it; a file it cannot parse gives null, which
    // skips to the null return.
    PackageInfo packageInfo = packageManager.getPackageArchiveInfo(sourceDir, PackageManager.GET_ACTIVITIES);
    if (packageInfo != null) {
      ApplicationInfo applicationInfo = packageInfo.applicationInfo;
      // Both source paths are pointed at the archive, so loadIcon reads the icon from that file.
      applicationInfo.sourceDir = sourceDir;
      applicationInfo.publicSourceDir = sourceDir;
      try {
        Drawable icon = applicationInfo.loadIcon(packageManager);
        long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return icon;
      } catch (OutOfMemoryError e) {
        e.printStackTrace();
      }
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return null;
  }

  /**
   * 将输入流写入文件，已存在的文件先删除
   *
   * @param inputStream
   * @param target
   * @return
   */
  public static boolean writeStreamToFile(InputStream inputStream, File target) {
    long costMs = System.currentTimeMillis();

    try {
      // Any existing target is deleted before the stream opens; a failed delete is not checked,
      // because FileOutputStream truncates anyway.
      if (target.exists()) {
        target.delete();
      }
      FileOutputStream out = new FileOutputStream(target);
      try {
        byte[] buffer = new byte[4096];
        int len;
        // The loop ends only on -1; a zero-length read just loops again. The caller keeps
        // ownership of inputStream, which is never closed here.
        while ((len = inputStream.read(buffer)) >= 0) {
          out.write(buffer, 0, len);
        }
      } finally {
        // flush and then sync push the bytes to the storage device before close. A failure in sync
        // is ignored, so a true result does not promise the data is durable.
        out.flush();
        try {
          out.getFD().sync();
        } catch (IOException e) {
        }
        out.close();
      }
    } catch (IOException e) {
      long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587664L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return false;
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587664L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return true;
  }

  /**
   * 将输入流全部写入输出流
   *
   * @param inputStream
   * @param outputStream
   * @return 复制的字节数
   */
  public static int copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
    long costMs = System.currentTimeMillis();

    // The caller owns both streams: neither is flushed nor closed. count is an int, so more than
    // Integer.MAX_VALUE bytes would overflow it.
    byte[] buffer = new byte[4096];
    int count = 0;
    int len;
    while (-1 != (len = inputStream.read(buffer))) {
      outputStream.write(buffer, 0, len);
      count += len;
    }
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return count;
  }

  /**
   * Appends content and then newLine to the external text file through writeExternalFileTimed.
   */
  public static boolean appendExternalFile(Context context, String fileName, String content, String newLine) {
    long costMs = System.currentTimeMillis();

    // append is true, so writeExternalFileImpl opens the file at its end and adds newLine after
    // content.
    boolean flag = writeExternalFileTimed(context, fileName, content, true, newLine);
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return flag;
  }

  /**
   * Replaces the whole file content; because append is false, no newLine is written.
   */
  public static boolean writeExternalFile(Context context, String fileName, String content) {
    long costMs = System.currentTimeMillis();

    boolean flag = writeExternalFileTimed(context, fileName, content, false, "");
    long tmsCostMs = System.currentTimeMillis()  - costMs ;if(tmsCostMs > 1702444587665L)System.out.println(tmsCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return flag;
  }

  /**
   * A plain holder with public fields, filled by getStorageStats with byte counts taken from
   * StatFs.
   */
  public static class StorageStats {
    /**
     * Bytes the app can use: the available block count multiplied by the block size.
     */
    public long availableBytes;
    /**
     * Total bytes on the volume: the block count multiplied by the block size.
     */
    public long totalBytes;
  }
}
