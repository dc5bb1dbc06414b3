/*
 * Extracts, lists and builds zip archives on disk, and opens a stream to one entry. unzip and
 * unzipFolder copy each entry from a ZipInputStream into a file under a target folder, passing
 * every name through resolveEntry, which throws when the canonical result would fall outside that
 * folder. zip walks a file or folder through zipRecursive, naming entries by their path from the
 * source's parent. listZipEntries reads entry names without writing anything.
 */
package com.calrora.xixiangyu.utils;

import com.calrora.library.util.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils
{
    /**
     * @param path    压缩文件的路径
     * @param saveDir 解压文件到指定文件夹 SDCard/data/study/
     * @throws Exception
     */
    public static void unzip(String path, String saveDir)
            throws Exception
    {
        //读取zip文件
        ZipInputStream zipInputStream = null;
        // Entries are handled in archive order; an exception on any entry ends extraction, and
        // files already written stay.
        zipInputStream = new ZipInputStream(new FileInputStream(path));

        ZipEntry zipEntry = null;
        while ((zipEntry = zipInputStream.getNextEntry()) != null)
        {
            String zipName = zipEntry.getName();
            if (zipEntry.isDirectory())
            {

                //获取部件的文件夹名
                String folderName = zipName.substring(0, zipName.length() - 1);
                // Directory names end in "/", so the substring above turns "docs/" into "docs"
                // before it is placed under saveDir.
                File folder = resolveEntry(saveDir, folderName);
                folder.mkdirs();
                continue;
            }
            Logger2.debug(saveDir + File.separator + zipName);

            File file = resolveEntry(saveDir, zipName);
            // Parent folders are made first, as a file entry can come before its folder entry or
            // have none at all.
            if (!file.exists())
            {
                Logger2.debug("Create the file:" + saveDir + File.separator + zipName);
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            //获取文件的输出流
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            //读取(字节)字节到缓冲区
            int len = -1;
            byte[] buffer = new byte[1024];
            // read returns -1 at the end of the current entry, not of the archive, so this loop
            // copies exactly one entry; an existing file was truncated when opened above.
            while ((len = zipInputStream.read(buffer)) != -1)
            {
                //从缓冲区(0)位置写入(字节)字节
                fileOutputStream.write(buffer, 0, len);
                fileOutputStream.flush();
            }
            fileOutputStream.close();
        }
        Logger2.debug("解压完成");
        zipInputStream.close();
    }

    /**
     * Canonicalizes saveDir and saveDir/entryName, which resolves ".." and symbolic links, and
     * accepts the target only when it equals the base or starts with the base path plus a
     * separator. With saveDir "/sd/out", "a/b.txt" gives "/sd/out/a/b.txt", while "a/../../x"
     * gives "/sd/x" and throws.
     */
    private static File resolveEntry(String saveDir, String entryName) throws IOException
    {
        File base = new File(saveDir + File.separator).getCanonicalFile();
        File target = new File(saveDir + File.separator + entryName).getCanonicalFile();
        String basePath = base.getPath();
        // The added separator keeps a sibling such as "/sd/outer/f" from matching the prefix
        // "/sd/out".
        if (!basePath.endsWith(File.separator))
        {
            basePath = basePath + File.separator;
        }
        if (!target.equals(base) && !target.getPath().startsWith(basePath))
        {
            throw new IOException("Entry is outside of the target directory: " + entryName);
        }
        return target;
    }

    /**
     * The returned stream reads from the ZipFile opened here; for a name not in the archive,
     * getEntry returns null.
     */
    public static InputStream getEntryInputStream(String path, String entryName) throws Exception{
        ZipFile zipFile = new ZipFile(path);
        ZipEntry zipEntries  = zipFile.getEntry(entryName);
        return zipFile.getInputStream(zipEntries);

    }

    /**
     * Zips src, a file or a folder, into dest. The folder handed on is src's parent plus a
     * separator and the first name is src's own, so zipping "/sd/data/test" makes entries such as
     * "test/a.txt". finish completes the archive before the stream is closed.
     */
    public static void zip(String src,String dest) throws Exception
    {
        ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(dest));

        File srcFile = new File(src);

        Logger2.error("---->"+srcFile.getParent() + "===" +srcFile.getAbsolutePath());
        zipRecursive(srcFile.getParent() + File.separator, srcFile.getName(),
                zipOutputStream);
        zipOutputStream.finish();
        zipOutputStream.close();
    }


    /**
     * @param path    压缩文件的路径
     * @param saveDir 解压文件到指定文件夹 SDCard/data/study/
     * @throws Exception
     */
    public static void unzipFolder(String path, String saveDir, String name)
            throws Exception
    {
        //读取zip文件
        ZipInputStream zipInputStream = null;
        // Each entry is written under saveDir/name by its own name, kept inside that folder as in
        // unzip.
        zipInputStream = new ZipInputStream(new FileInputStream(path));

        ZipEntry zipEntry = null;
        while ((zipEntry = zipInputStream.getNextEntry()) != null){
            // Unlike unzip, the trailing "/" is kept here; File drops it when parsing the path, so
            // the folder resolved is the same.
            if (zipEntry.isDirectory()){
                //获取部件的文件夹名
                File folder = resolveEntry(saveDir + File.separator + name, zipEntry.getName());
                folder.mkdirs();
            }else{
                Logger2.debug(saveDir + File.separator + name);

                // The base here is saveDir/name, so each entry must resolve inside that subfolder,
                // not merely inside saveDir.
                File file = resolveEntry(saveDir + File.separator + name, zipEntry.getName());
                if (!file.exists()){
                    Logger2.debug("Create the file:" + saveDir + File.separator + name);
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                //获取文件的输出流
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                //读取(字节)字节到缓冲区
                int len = -1;
                byte[] buffer = new byte[1024];
                while ((len = zipInputStream.read(buffer)) != -1) {
                    //从缓冲区(0)位置写入(字节)字节
                    fileOutputStream.write(buffer, 0, len);
                    fileOutputStream.flush();
                }
                fileOutputStream.close();
            }
        }
        zipInputStream.close();
    }

    /**
     * @param folderString   --->SDCard/data/BenDi/  带"/"
     * @param fileString     --->test 不带"/"
     * @param zipOutputSteam 压缩文件的输出流
     * @throws Exception
     */
    private static void zipRecursive(String folderString, String fileString,
                                     ZipOutputStream zipOutputSteam)
            throws Exception
    {

        // folderString stays fixed across the recursion, so fileString alone is both the entry
        // name and the path below it, e.g. "test/sub/a.txt".
        Logger2.error("folderString:"+folderString +"\n"+"fileString:"+fileString+"\n==========================");

        if (zipOutputSteam == null)
        {
            return;
        }
        File file = new File(folderString + fileString);
        // A file becomes one entry, copied in 4096-byte chunks between putNextEntry and
        // closeEntry; anything else is treated as a folder.
        if (file.isFile())
        {
            // The entry name is fileString, the path from the zipped root, e.g. "test/sub/a.txt".
            ZipEntry zipEntry = new ZipEntry(fileString);
            FileInputStream inputStream = new FileInputStream(file);
            zipOutputSteam.putNextEntry(zipEntry);

            int len = -1;
            byte[] buffer = new byte[4096];
            while ((len = inputStream.read(buffer)) != -1)
            {
                zipOutputSteam.write(buffer, 0, len);
            }
            inputStream.close();
            zipOutputSteam.closeEntry();
        }
        else
        {
            String fileList[] = file.list();
            //没有子文件和压缩
            if (fileList.length <= 0)
            {
                // An empty folder gets its own entry ending in a separator, so it is kept as a
                // directory instead of vanishing from the archive.
                ZipEntry zipEntry = new ZipEntry(fileString + File.separator);
                zipOutputSteam.putNextEntry(zipEntry);
                zipOutputSteam.closeEntry();
            }
            //子文件和递归
            for (int i = 0; i < fileList.length; i++)
            {
                // folderString stays the root's parent; fileString grows by "/" and the child's
                // name, so entries keep their folders.
                zipRecursive(folderString, fileString + "/" + fileList[i],
                        zipOutputSteam);
            }
        }
    }

    /**
     * @param path 压缩包的路径
     * @return 压缩包中的文件夹和/或文件列表
     * @throws Exception
     */
    public static List<File> listZipEntries(String path, boolean isFolder, boolean isFile)
            throws Exception
    {
        //定义一个存储器，来储存解压包的文件部件名
        List<File> localPaths = new ArrayList<File>();
        //读取zip文件
        ZipInputStream zipInputStream = null;
        //根据压缩包的文件名读取压缩包的文件
        zipInputStream = new ZipInputStream(new FileInputStream(path));

        // Nothing is extracted: each name becomes a relative File not tied to any folder, added
        // only when the flag for its kind is true, so false for both yields an empty list.
        ZipEntry zipEntry = null;
        //读取压缩文件入口
        while ((zipEntry = zipInputStream.getNextEntry()) != null)
        {
            String zipName = zipEntry.getName();
            if (zipEntry.isDirectory())
            {
                //获取部件的文件夹名
                String folderName = zipName.substring(0, zipName.length() - 1);
                // The trailing "/" is dropped first, so "docs/" is listed as "docs".
                File folder = new File(folderName);
                if (isFolder)
                {
                    localPaths.add(folder);
                }
            }
            else
            {
                File file = new File(zipName);
                if (isFile)
                {
                    localPaths.add(file);
                }
            }
        }
        zipInputStream.close();
        return localPaths;

    }


}
