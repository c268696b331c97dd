package com.huawei.updatesdk.util.io;

import com.garrilia.story.android.StringDecoder;

import java.io.UnsupportedEncodingException;

public class ByteBuilder
{
  private byte[] buffer = null;
  private int count = 0;
  private int initialCapacity = 1024;
  
  public ByteBuilder()
  {
    buffer = new byte[initialCapacity];
  }
  
  // Upper-case hex, two characters per byte.
  public static String toHex(byte[] bytes)
  {
    char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
    char[] hexChars = new char[bytes.length * 2];
    int length = bytes.length;
    int i = 0;
    int j = 0;
    while (j < length)
    {
      int value = bytes[j];
      int next = i + 1;
      hexChars[i] = hexDigits[(value >>> 4 & 0xF)];
      i = next + 1;
      hexChars[next] = hexDigits[(value & 0xF)];
      j += 1;
    }
    return String.valueOf(hexChars);
  }
  
  public String asString()
  {
    if (count <= 0) {
      return null;
    }
    try
    {
      String str = new String(buffer, 0, count, StringDecoder.decode(""));
      return str;
    }
    catch (UnsupportedEncodingException e) {}
    return null;
  }
  
  public void append(byte[] bytes, int length)
  {
    if (length <= 0) {
      return;
    }
    if (buffer.length - count >= length)
    {
      System.arraycopy(bytes, 0, buffer, count, length);
    }
    else
    {
      // Grow to twice the required size.
      byte[] newBuffer = new byte[length + buffer.length << 1];
      System.arraycopy(buffer, 0, newBuffer, 0, count);
      System.arraycopy(bytes, 0, newBuffer, count, length);
      buffer = newBuffer;
    }
    count += length;
  }
}
