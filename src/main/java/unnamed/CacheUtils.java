/*
 * Clears and measures this app's caches: Glide's memory and disk caches, and a folder under the
 * app cache directory that is sized and emptied recursively. Failures inside the cache work are
 * caught and printed, then returned as false or as a fallback string. clearAppCache and
 * getTotalCacheSize build the same folder path, so the reported size covers what clearing removes.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {


    /**
     * 清除本app内存缓存
     */
    public  boolean clearMemoryCache(Application application) {
        try {
            // On any thread other than the main thread nothing is cleared and false is returned,
            // because Glide's memory clear must run on the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(application).clearMemory();
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 清除本app硬盘缓存
     */
    public  boolean clearDiskCache2(final Application  application) {
        try {

            // Glide's disk clear must not run on the main thread, so there it moves to a new
            // thread and true is returned at once, without waiting for or reporting that thread's
            // outcome; on other threads it runs inline.
            if (Looper.myLooper() == Looper.getMainLooper()) { //主线程中另开线程执行
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                }).start();
            }else{
                Glide.get(application).clearDiskCache();
            }
            return true;

        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 清除本app数据缓存
     */
    public  boolean clearAppCache(Application application) {

        //清除缓存目录下的内容
        boolean clearSuccess = deleteFile(application.getCacheDir()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        // Only tells whether deleteFile finished without an exception; passing deleteSelf true
        // also removes the folder itself once it is empty.
        return clearSuccess;
    }



    /**
     * 计算文件夹大小
     * @return long
     * @throws Exception
     */
    private long calculateFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles gives null for a non-directory or an unreadable folder, which adds
            // nothing; an exception midway is printed and the partial sum is returned.
            File[] fileList = file.listFiles();
            if (fileList != null){
                for (File f : fileList) {
                    if(f.isDirectory()){
                        size += calculateFolderSize(f);
                    }else{
                        size += f.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }
    private static String formatSize(double size) {
        double kbValue = size/1024.0;
        double mbValue = kbValue/1024.0;
        double gbValue = mbValue/1024.0;
        String resultBuffer = "";
        // Example: 512 bytes gives kbValue 0.5, so the raw double prints as 512.0; 1536 bytes
        // gives kbValue 1.5 with mbValue below 1, so it rounds half up to 1.50. Each branch
        // appends its own unit text.
        if( kbValue < 1 ){
            resultBuffer = size+StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if( mbValue < 1 ){
            resultBuffer = new BigDecimal(Double.toString(kbValue)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()+StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if(gbValue < 1){
            resultBuffer = new BigDecimal(Double.toString(mbValue)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()+StringDecoder.decode(new byte[]{}, new byte[]{});
        }else{
            resultBuffer = new BigDecimal(gbValue).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()+StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return resultBuffer;
    }

    /**
     * 获取app缓存
     */
    public  String getTotalCacheSize(Application application) {
        long cacheSize = 0;
        try {
            File file = new File(application.getCacheDir()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheSize += calculateFolderSize(file);
        } catch (Exception e) {
            e.printStackTrace();
            // When measuring fails, a fixed string is returned instead of a formatted size.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return formatSize(cacheSize);
    }


    /**
     * 删除文件
     * @return boolean
     */
    private boolean deleteFile(String file,boolean deleteSelf) {

        try {
            File root = new File(file);
            // Children are removed depth-first so that a directory is empty before its own delete;
            // if listFiles returns null here the loop throws, and the method returns false.
            if (root.isDirectory()) {
                File[] files = root.listFiles();
                for (File f : files) {
                    deleteFile(f.getAbsolutePath(),true);
                }
            }
            // Delete results are ignored, so true only means no exception occurred; a directory
            // that still holds an undeleted child is kept.
            if(deleteSelf){
                if (!root.isDirectory()) {
                    root.delete();
                } else {
                    if (root.listFiles().length == 0) {
                        root.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
