package com.applovin.api;

import com.garrilia.story.android.StringDecoder;

public class AdError {

  private final int mErrorCode;
  private final String mErrorMessage;


  // 广告网络请求返回失败
  public final static int NETWORK_ERROR_CODE = 10;
  // 请求过程中的异常
  public final static int EXCEPTION_ERROR_CODE = 11;
  // 请求参数不正确
  public final static int BAD_PARAMETER_ERROR_CODE = 12;
  // 广告网络请求返回的状态不正确
  public final static int RESPONSE_NOT_OK_ERROR_CODE = 13;
  // 请求成功，没有填充的广告
  public final static int NO_FILL_ERROR_CODE = 14;
  // 解析数据的时候出现异常
  public final static int PARSE_FAILED_ERROR_CODE = 15;
  // 未定义
  public final static int UNKNOW_ERROR_CODE = 16;

  public final static AdError NETWORK_ERROR = new AdError(
          NETWORK_ERROR_CODE,
          StringDecoder.decode(""));
  public final static AdError EXCEPTION_ERROR = new AdError(
          EXCEPTION_ERROR_CODE,
          StringDecoder.decode(""));

  public final static AdError BAD_PARAMETER = new AdError(
          BAD_PARAMETER_ERROR_CODE,
          StringDecoder.decode(""));

  public final static AdError RESPONSE_NOT_OK = new AdError(
          RESPONSE_NOT_OK_ERROR_CODE,
          StringDecoder.decode(""));

  public final static AdError NO_FILL = new AdError(
          NO_FILL_ERROR_CODE,
          StringDecoder.decode(""));

  public final static AdError PARSE_FAILED = new AdError(
          PARSE_FAILED_ERROR_CODE,
          StringDecoder.decode(""));

  public final static AdError UNKNOW = new AdError(
          UNKNOW_ERROR_CODE,
          StringDecoder.decode(""));

  public AdError(int errorCode, String errorMessage) {
    mErrorCode = errorCode;
    mErrorMessage = errorMessage;
  }

  public int getErrorCode() {
    return mErrorCode;
  }

  public String getErrorMessage() {
    return mErrorMessage;
  }
}
