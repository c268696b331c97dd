package com.huawei.updatesdk.util.io;

import com.garrilia.story.android.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class StringTable
{
  private static final Map<String, String> table = new HashMap();
  
  static
  {
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
    table.put(StringDecoder.decode(""), StringDecoder.decode(""));
  }
  
  // Returns the mapped value, or the input itself when it has no entry.
  public static String lookup(String key)
  {
    if (table.containsKey(key)) {
      return (String)table.get(key);
    }
    return key;
  }
}
