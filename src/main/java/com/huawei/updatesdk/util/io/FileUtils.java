package com.huawei.updatesdk.util.io;

import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.garrilia.story.android.StringDecoder;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class FileUtils
{
  // Hex digest of the file's content; null when the file is empty or cannot be read.
  public static String fileHash(String filePath, String algorithm)
  {
    if (TextUtils.isEmpty(filePath)) {
      return null;
    }
    String hash = null;
    FileInputStream stream = null;
    try
    {
      MessageDigest digest = MessageDigest.getInstance(algorithm);
      stream = new FileInputStream(filePath);
      byte[] buffer = new byte[1024];
      long total = 0L;
      for (;;)
      {
        int read = stream.read(buffer);
        if (read == -1) {
          break;
        }
        digest.update(buffer, 0, read);
        total += read;
      }
      if (total > 0L) {
        hash = ByteBuilder.toHex(digest.digest());
      }
    }
    catch (NoSuchAlgorithmException e)
    {
      Logger.logException(StringDecoder.decode(""), StringDecoder.decode(""), e);
    }
    catch (FileNotFoundException e)
    {
      Logger.logException(StringDecoder.decode(""), StringDecoder.decode(""), e);
    }
    catch (IOException e)
    {
      Logger.logException(StringDecoder.decode(""), StringDecoder.decode(""), e);
    }
    catch (IllegalArgumentException e)
    {
      Logger.logException(StringDecoder.decode(""), StringDecoder.decode(""), e);
    }
    catch (IndexOutOfBoundsException e)
    {
      Logger.logException(StringDecoder.decode(""), StringDecoder.decode(""), e);
    }
    finally
    {
      if (stream != null) {
        try
        {
          stream.close();
        }
        catch (IOException e)
        {
          Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
      }
    }
    return hash;
  }
  
  public static void closeQuietly(Closeable closeable)
  {
    if (closeable != null) {
      try
      {
        closeable.close();
        return;
      }
      catch (IOException e)
      {
        Logger.logException(StringDecoder.decode(""), StringDecoder.decode(""), e);
      }
    }
  }
  
  public static boolean deleteRecursively(File file)
  {
    if ((file == null) || (!file.exists())) {
      return true;
    }
    if (file.isFile()) {
      return file.delete();
    }
    File[] files = file.listFiles();
    if ((files != null) && (files.length > 0))
    {
      int length = files.length;
      int i = 0;
      while (i < length)
      {
        deleteRecursively(files[i]);
        i += 1;
      }
    }
    return file.delete();
  }
}
