/*
 * Reads and writes text files on the device's external storage root and keeps a "shidoe" working
 * directory there. The static path constants name one hidden file: writeTxtFile resolves
 * writeFilePath against the SD root from getSDRootFile, which gives the same location as
 * readFilePath, and txt2String reads it back. Each FileUtils instance makes sure its directory
 * exists when it is built, and createFile builds paths inside it.
 */
package com.rallator.pyramidchain.utils;

import android.os.Environment;

import com.baidu.ocr.sdk.utils.LogUtil;
import com.rallator.pyramidchain.PyramidChainApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;

public class FileUtils {
    /**
     * Relative name only; writeTxtFile joins it onto the SD root, so it ends up at readFilePath.
     */
    public static final  String writeFilePath =".ZJL_IMEI.txt";
    public static final  String  readFilePath = Environment.getExternalStorageDirectory() + File.separator + ".ZJL_IMEI.txt";
    private String path;
    public FileUtils() {
        // The directory is created eagerly, so File objects from createFile point into a folder
        // that already exists.
        path= Environment.getExternalStorageDirectory().toString() + "/shidoe";

        File file=new File(path);
        if (!file.exists()){
            file.mkdirs();
        }
    }

    /**
     * Returns "" when the file is missing, and returns whatever was read so far (trimmed) if
     * reading fails partway.
     */
    public static String txt2String(String pathtxt) {
        File file = new File(pathtxt);
        if (!file.exists()) return "";
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            reader = new BufferedReader(new FileReader(file));
            String tempString;
            // 一次读入一行，直到读入null为文件结束
            while ((tempString = reader.readLine()) != null) {
                // Each line gets a separator before it, and the trim below drops the leading one:
                // lines "a","b" become "\na\nb" and then "a\nb".
                sb.append(System.lineSeparator()+tempString);
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // trim also strips leading and trailing whitespace from the file's own content.
        String s = sb.toString().trim();
        return s;
    }

    /**
     * 将字符串写入到文本文件中
     * @param strcontent
     */
    public static boolean writeTxtFile(String strcontent,String filePath) {
        File sdRoot = FileUtils.getSDRootFile();
        // With no SD card available the write is reported as failed.
        if (sdRoot == null) {
            return false;
        }
        File file=new File(sdRoot.getAbsolutePath());
        if (!file.exists()) {
            file.mkdirs();
        }
        File destFile = new File(file, filePath);
        // Existing files are never overwritten; the user sees a toast and the call returns false.
        if(destFile.exists()){
            ToastUtils.show("文件已经存在");
            return false;
        }
        FileOutputStream fos = null;
        try {
            fos=new FileOutputStream(destFile);
            fos.write(strcontent.getBytes("utf-8"));
            fos.close();

            return  true;
        } catch (Exception e) {
            e.printStackTrace();
            return  false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Only builds the path under the working directory; nothing is created on disk.
     */
    public File createFile(String fileName) {
        File file = new File(path,fileName);
        return file;

    }

    /**
     * 获取SD卡根目录文件
     */
    public static File getSDRootFile() {
        File sdRootFile = null;
        if (LogUtil.isSdCardAvailable()) {
            sdRootFile = Environment.getExternalStorageDirectory();
        }
        return sdRootFile;
    }




    public static File getdown(){
        // Passing null returns the root of the current activity's app-specific external files
        // directory.
        return PyramidChainApplication.getCurrentActivity().getExternalFilesDir(null);

    }




}
