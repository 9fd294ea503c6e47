/*
 * Keeps bitmaps as PNG files under the app's external cache directory, or the internal one when
 * external storage is not mounted, each named from its URL with a .cache suffix. saveBitmap writes
 * into subdirectories derived from the URL, and getBitmap decodes that file scaled toward a width
 * and refreshes its modification time. A trim at construction deletes the least recently modified
 * files when the cache exceeds 500 MB or free space is under 20 MB. getBitmap and saveBitmap
 * refuse any path whose canonical form lies outside the cache directory.
 */
package com.fenveto.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 图片文件缓存
 */
@SuppressWarnings("all")
public class ImageFileCache
{
    // 缓存文件总大小 500M
    private final static int TOTAL_SIZE = 500 * 1024 * 1024;
    /**
     * The share of the listed file count deleted by one trim.
     */
    private final static double CLEAR_RATIO_FOR_TOTAL_SIZE = 0.4;

    // 可用空间阈值（MB）
    private final static int MIN_AVAILABLE_SPACE = 500;
    /**
     * MB of free external storage below which saves are refused and a trim deletes files.
     */
    private final static int MIN_AVAILABLE_SPACE_FOR_FIRST_CACHE = 20;
    private final static String EXTENSION = ".cache";

    /**
     * Only the application context is stored, so holding this cache does not keep the passed-in
     * component alive.
     */
    private Context context;

    /**
     * 构造函数
     *
     * @param context
     *            上下文
     * @param release
     *            是否需要清理缓存文件 true是 false否
     */
    public ImageFileCache(Context context, final boolean release)
    {
        this.context = context.getApplicationContext();

        // 清理缓存文件
        if (release)
        {
            // The trim runs synchronously on the calling thread, including its recursive listing,
            // and its result is not checked.
            this.trimCache(this.getCacheDir());
        }
    }

    /**
     * 获取可用磁盘空间
     *
     * @return 磁盘空间（MB）
     */
    private int getAvailableSpaceMb()
    {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());

        // Free bytes on the external storage root are converted to MiB and truncated: 1,000,000
        // blocks of 4096 bytes give 3906. This is measured on external storage even when the cache
        // is internal.
        double sdFreeMB = ((double) stat.getAvailableBlocks() * (double) stat.getBlockSize()) / (1024.0 * 1024.0);

        return (int) sdFreeMB;
    }

    /**
     * 清除图片缓存文件
     *
     * @param dirPath
     *            缓存文件夹路径
     */
    private boolean trimCache(String dirPath)
    {
        boolean ret = false;
        File dir = new File(dirPath);
        File[] files = this.listCacheFiles(dir);

        // A missing or unreadable directory counts as success, with nothing to trim.
        if (files == null)
        {
            return true;
        }

        // The mount check comes after listing, so an unmounted state returns false even when the
        // internal cache was listed.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            return false;
        }

        int dirSize = 0;
        // Only names containing .cache count toward the size.
        for (int j = 0; j < files.length; j++)
        {
            if (files[j].getName().contains(ImageFileCache.EXTENSION))
            {
                dirSize += files[j].length();
            }
        }

        if (dirSize > ImageFileCache.TOTAL_SIZE
                || ImageFileCache.MIN_AVAILABLE_SPACE_FOR_FIRST_CACHE > this.getAvailableSpaceMb())
        {
            // Deletes 40% of all listed files plus one, truncated: 10 files give (int)(4.0 + 1) =
            // 5 and 1 file gives 1. Files without the suffix are counted and sorted but never
            // deleted.
            int removeFactor = (int) ((ImageFileCache.CLEAR_RATIO_FOR_TOTAL_SIZE) * files.length + 1);

            // Oldest modification time first, so files refreshed by touch are kept longest.
            Arrays.sort(files, new FileTimeComparator(this));

            for (int i = 0; i < removeFactor && i < files.length; i++)
            {
                if (files[i].getName().contains(ImageFileCache.EXTENSION))
                {
                    files[i].delete();
                }
            }
        }

        // Reports whether more than 500 MB stays free, whether or not anything was deleted.
        if (this.getAvailableSpaceMb() > ImageFileCache.MIN_AVAILABLE_SPACE)
        {
            ret = true;
        }

        return ret;
    }

    /**
     * 递归列出文件夹及其子文件夹内的所有文件
     *
     * @param dir 文件夹
     * @return 文件列表，无法读取则返回null
     */
    private File[] listCacheFiles(File dir)
    {
        // Subdirectories are flattened recursively; an unreadable subdirectory is skipped, and
        // only an unreadable top-level directory gives null.
        File[] entries = dir.listFiles();
        if (entries == null)
        {
            return null;
        }
        List<File> result = new ArrayList<File>();
        for (File entry : entries)
        {
            if (entry.isDirectory())
            {
                File[] sub = this.listCacheFiles(entry);
                if (sub != null)
                {
                    result.addAll(Arrays.asList(sub));
                }
            }
            else
            {
                result.add(entry);
            }
        }
        return result.toArray(new File[0]);
    }

    /**
     * 从缓存文件中获取缩略图
     * @param url URL
     * @param width 期望缩略图宽度
     *
     * @return 缩略图，获取失败则返回null
     */
    public Bitmap getBitmap(String url, int width)
    {
        Bitmap bitmap = null;

        if (!TextUtils.isEmpty(url))
        {
            final String path = this.getCacheDir() + "/" + this.toCacheFileName(url);

            File file = new File(path);

            // The containment check rejects URLs whose parts, such as .., resolve outside the
            // cache directory.
            if (file.exists() && this.isInCacheDir(file))
            {
                BitmapFactory.Options options = new BitmapFactory.Options();

                options.inJustDecodeBounds = true;
                // The bounds-only pass fills outWidth without allocating pixels.
                BitmapFactory.decodeFile(path, options);

                if(width<options.outWidth) {
                    // The sample size is the truncated ratio, so a 1000-pixel-wide image requested
                    // at 300 gives 3; an image at or below the requested width is decoded at full
                    // size.
                    int scale = (int) (options.outWidth * 1f / width);
                    options.inSampleSize = scale;
                    options.inJustDecodeBounds = false;
                    bitmap = BitmapFactory.decodeFile(path, options);
                }else {
                    options.inJustDecodeBounds = false;
                    bitmap = BitmapFactory.decodeFile(path, options);
                }

                if (bitmap != null)
                {
                    // Refreshing the modification time moves this file to the back of the trim
                    // order.
                    this.touch(path);
                }
            }
        }

        return bitmap;
    }

    /**
     * 获取缓存文件路径
     *
     * @return 缓存文件路径
     */
    public String getCacheDir()
    {
        // Both branches end with a slash, which saveBitmap relies on when it appends the
        // subdirectory directly.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return context.getExternalCacheDir().getAbsolutePath() + "/";
        }else{
            return context.getCacheDir() + "/";
        }
    }

    /**
     * 存图片至本地缓存
     *
     * @param bitmap
     *            图片
     * @return 图片缓存文件的本地路径
     */
    public String saveBitmapToTemp(Bitmap bitmap)
    {
        if (bitmap == null)
        {
            return null;
        }

        // 可用空间不足
        if (ImageFileCache.MIN_AVAILABLE_SPACE_FOR_FIRST_CACHE > this.getAvailableSpaceMb())
        {
            return null;
        }

        String tempPath = this.getCacheDir();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA);
        // The name is a 17-digit timestamp down to the millisecond plus .png.cache, so trimming
        // also counts and deletes these files.
        tempPath += "/" + dateFormat.format(new Date()) + ".png" + ImageFileCache.EXTENSION;

        File tempFile = new File(tempPath);

        FileOutputStream fos;
        try
        {
            tempFile.createNewFile();

            fos = new FileOutputStream(tempFile);
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

            return tempPath;

        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return null;
    }



    /**
     * 转换为缓存文件路径
     *
     * @param url
     * @return 缓存文件路径
     */
    public String toCacheFileName(String url)
    {
        String[] urlPart = url.split("/");
        StringBuilder ret = new StringBuilder();
        if(urlPart.length>0){
            for(int i=0; i<urlPart.length; i++){
                String part = urlPart[i];
                if(!TextUtils.isEmpty(part)){
                    if(part.startsWith("http")){
                        i++;
                    }else{
                        ret.append(part + "/");
                    }
                }
            }
        }
        if(ret.length()>0){
            // Removes the trailing slash before the suffix is appended.
            ret.deleteCharAt(ret.length()-1);
        }
        ret.append(EXTENSION);
        return ret.toString();
    }

    /**
     * 保存图片至本地缓存文件
     *
     * @param bitmap 缩略图
     * @param url URL
     * @return true成功 false失败
     */
    public boolean saveBitmap(Bitmap bitmap, String url)
    {
        if (bitmap == null || TextUtils.isEmpty(url))
        {
            return false;
        }

        // 可用空间不足
        if (ImageFileCache.MIN_AVAILABLE_SPACE_FOR_FIRST_CACHE > this.getAvailableSpaceMb())
        {
            return false;
        }

        FileOutputStream fos = null;
        boolean ret = false;
        String fileDir = this.getCacheDir();
        String fileName = this.toCacheFileName(url);

        // Splits at the last slash: host/a/b.png.cache becomes directory host/a and file
        // b.png.cache, while a name with no slash stays directly in the cache directory.
        int index = fileName.lastIndexOf("/");
        if(index>0){
            fileDir += fileName.substring(0, index);
            fileName = fileName.substring(index+1, fileName.length());
        }

        File dir = new File(fileDir);
        File tempFile = new File(fileDir + "/" + fileName);
        // Checked before mkdirs, so no directory is created outside the cache.
        if (!this.isInCacheDir(tempFile))
        {
            return false;
        }

        if(!dir.exists()){
            dir.mkdirs();
        }

        try
        {
            // An existing file is overwritten, since FileOutputStream truncates it.
            tempFile.createNewFile();

            fos = new FileOutputStream(tempFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

            ret = true;
        }
        catch (FileNotFoundException e)
        {
            ret = false;
            e.printStackTrace();
        }
        catch (IOException e)
        {
            ret = false;
            e.printStackTrace();
        }
        finally
        {
            if (fos != null)
            {
                try
                {
                    fos.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

        return ret;
    }

    /**
     * 判断文件是否位于缓存文件夹内
     *
     * @param file
     * @return true是 false否
     */
    private boolean isInCacheDir(File file)
    {
        try
        {
            // Both sides are canonical, so .. segments and symbolic links are resolved before
            // comparing.
            String base = new File(this.getCacheDir()).getCanonicalPath();
            String target = file.getCanonicalPath();
            // Requiring the separator after the base means the cache directory itself does not
            // match, and neither does a sibling that shares its prefix, such as cache2 beside
            // cache.
            return target.startsWith(base + File.separator);
        }
        catch (IOException e)
        {
            // A path that cannot be resolved is treated as outside the cache.
            return false;
        }
    }

    /**
     * 修改文件编辑时间
     *
     * @param path
     */
    public void touch(String path)
    {
        File file = new File(path);
        // The boolean result is ignored, so a missing file is simply left absent.
        file.setLastModified(System.currentTimeMillis());
    }
}
