package hera.crash.upload;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.garrilia.story.android.StringDecoder;

import renvolix.CrashUtils;

import hera.cache.CacheManager;
import hera.cache.CacheRecord;
import hera.cache.CrashFiles;
import hera.cache.CrashFileStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CrashUploader {
	private final Context context;
	private final CacheKey info;

	public CrashUploader(Context context, CacheKey crashInfo) {
		this.context = context;
		this.info = crashInfo;
	}

	private static String encodeString(String data) {
		return Base64.encodeToString(data.getBytes(Charset.forName(StringDecoder.decode(""))), Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
	}

	private static String encodeBytes(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
	}

	private static boolean postRequest(RequestBody body, UploadPayload up) {
		boolean res = true;
		Response response = null;
		try {
			OkHttpClient okHttpClient = new OkHttpClient.Builder()
					.connectTimeout(10L, TimeUnit.SECONDS)
					.readTimeout(60L, TimeUnit.SECONDS)
					.writeTimeout(30L, TimeUnit.SECONDS)
					.retryOnConnectionFailure(true)
					.build();
			String crashUrl = up.url + StringDecoder.decode("") + up.body;
			Request request = new Request.Builder()
					.removeHeader(StringDecoder.decode(""))
					.header(StringDecoder.decode(""), CrashUtils.ClientInfo.getUserAgent())
					.url(crashUrl)
					.post(body)
					.build();
			Call call = okHttpClient.newCall(request);
			response = call.execute();
		} catch (Throwable ignore) {
		}
		res = (null != response && response.isSuccessful());
		if (null != response) {
			response.close();
		}
		return res;
	}

	private void markSent(byte[] key) {
	}

	public UploadPayload buildPayload(String key, CacheKey crashInfo, byte[] report) {
		String packageName = crashInfo.packageName;
		String originKey = packageName + StringDecoder.decode("") + key + StringDecoder.decode("");
		String mdTag = CrashUtils.hash(originKey);
		int clientTime = (int) (System.currentTimeMillis() / 1000);

		String realPackageName = crashInfo.realPackageName;
		if (TextUtils.isEmpty(realPackageName)) {
			realPackageName = CrashUtils.getFallbackName(context);
		}
		byte[] realData = report;
		String encodeStr = new String(realData, Charset.forName(StringDecoder.decode("")));
		byte[] encodeData = encodeStr.getBytes(Charset.forName(StringDecoder.decode("")));
		String realBase64 = Base64.encodeToString(encodeData, Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
		String s = String.format(Locale.US, StringDecoder.decode(""), packageName, StringDecoder.decode(""), realPackageName, crashInfo.channel, crashInfo.appVersion, clientTime, mdTag);
		String tag = crashInfo.channel + "_" + StringDecoder.decode("") + "_" + packageName + "_" + realPackageName + "_" + crashInfo.appVersion + "_" + mdTag + "_" + clientTime;
		String body = Base64.encodeToString(s.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
		String url = crashInfo.url;
		return new UploadPayload(url, body, tag);
	}

	public boolean uploadPending() {
		if (null == info) {
			return false;
		}
		CacheManager.trimCache(context);

		boolean realSent = false;
		CrashFileStore crashFiles = info.crashFiles;
		if (null != crashFiles) {
			CacheRecord report = loadReport(crashFiles);
			if (null != report && null != report.data && report.data.length > 0) {
				UploadResult result = postRecord(report.key, report.data, info);
				String tag = result.payload.tag;
				if (null == tag || !result.success) {
					File export = CrashFiles.archiveFile(context, crashFiles.getDir());
					File cacheFile = resolveFile(info, export);
					CacheManager.writeCacheFile(context, crashFiles, cacheFile);
					crashFiles.clear();
					CacheManager.clearCache(context);
					return false;
				}
				crashFiles.importZip(context, report.data, tag);
				crashFiles.clear();
			}
		}
		CrashFiles.cleanupOldFiles(context);
		List<File> cacheFiles = CacheManager.listCacheFiles(context);
		int c1 = cacheFiles.size();
		int c2 = 0;
		int c3 = 0;
		for (File cache : cacheFiles) {
			ZipFile zipFile = null;
			try {
				zipFile = new ZipFile(cache);
				ZipEntry zipEntry = zipFile.getEntry(StringDecoder.decode(""));
				if (null == zipEntry) {
					throw new IOException(StringDecoder.decode(""));
				}
				InputStream is = zipFile.getInputStream(zipEntry);
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				CrashUtils.copyStream(is, bos);
				byte[] realData = bos.toByteArray();
				boolean uploadSuccess = uploadFile(cache, realData, new CacheKey(info, getFileType(cache)));
				if (uploadSuccess) {
					c2++;
					cache.delete();
				}
			} catch (IOException ignore) {
				c3++;
				cache.delete();
			} finally {
				CrashUtils.closeQuietly(zipFile);
			}
		}
		CacheManager.trimExpired(context);
		Iterator<CacheRecord> iterator = CacheManager.openRecords(context, this.info);
		while (iterator.hasNext()) {
			CacheRecord record = iterator.next();
			if (null != record && null != record.data && record.data.length > 0) {
				CacheKey crashInfo = new CacheKey(info, CrashUtils.CrashType.ANR);
				UploadResult uploadResult = postRecord(record.key, record.data, crashInfo);
				boolean success = uploadResult != null && uploadResult.success;
				if (success) {
					iterator.remove();
					markSent(record.key);
				}
			} else {
				iterator.remove();
			}
		}
		CacheManager.clearCache(context);
		boolean allSuccess = (c2 + c3) == c1;
		return allSuccess || realSent;
	}

	private UploadResult postRecord(byte[] key, byte[] report, CacheKey crashInfo) {
		UploadPayload up = buildPayload(CrashUtils.hash(key), crashInfo, report);
		String body = encodeBytes(report) + StringDecoder.decode("") + encodeBytes(key);
		RequestBody responseBody = RequestBody.create(MediaType.parse(StringDecoder.decode("")), body.getBytes(Charset.forName(StringDecoder.decode(""))));
		boolean success = postRequest(responseBody, up);
		return new UploadResult(up, success);
	}

	private CacheRecord loadReport(CrashFileStore zipFiles) {
		if (null == zipFiles) {
			return null;
		}
		CrashUtils.NetworkType networkType = CrashUtils.getNetworkType(context);
		boolean anyNetwork = networkType == CrashUtils.NetworkType.ANY;
		CacheRecord report = null;
		try {
			report = zipFiles.exportZipWithFiles(context, anyNetwork);
			markSent(report.key);
		} catch (IOException ignore) {
		}
		return report;
	}

	private boolean uploadFile(File cache, byte[] fileData, CacheKey info) {
		String originKey = CrashUtils.readFileKey(cache);
		UploadPayload up = buildPayload(originKey, info, fileData);
		String originReport = CrashUtils.readFileText(cache);
		if (null == originReport) {
			return false;
		}
		String reportContent = encodeBytes(fileData) + StringDecoder.decode("") + encodeString(originReport);
		RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode("")), reportContent.getBytes(Charset.forName(StringDecoder.decode(""))));
		return postRequest(requestBody, up);
	}

	private CrashUtils.CrashType getFileType(File cache) {
		if (cache.getName().startsWith(StringDecoder.decode(""))) {
			return CrashUtils.CrashType.ANR;
		} else if (cache.getName().startsWith(StringDecoder.decode(""))) {
			return CrashUtils.CrashType.NATIVE;
		} else {
			return CrashUtils.CrashType.DEFAULT;
		}
	}

	private File resolveFile(CacheKey crashInfo, File zipFileName) {
		CrashUtils.CrashType crashType = CrashUtils.getCrashType(crashInfo);
		switch (crashType) {
			case ANR:
				return new File(zipFileName.getParentFile(), StringDecoder.decode("") + zipFileName.getName());
			default:
				break;
		}
		return zipFileName;
	}

	private static class UploadResult {
		public final UploadPayload payload;
		public final boolean success;

		private UploadResult(UploadPayload payload, boolean success) {
			this.payload = payload;
			this.success = success;
		}
	}

	static class UploadPayload {
		public final String url;
		public final String body;
		public final String tag;

		private UploadPayload(String url, String body, String tag) {
			this.url = url;
			this.body = body;
			this.tag = tag;
		}
	}

}
