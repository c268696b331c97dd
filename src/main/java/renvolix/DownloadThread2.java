/*
 * Downloads one piece of a task on a background thread: either a byte range of a plain file, or,
 * for M3U8 tasks, the playlist and then each listed segment in order. run() builds a
 * RemoteFileInfo that carries the URL, target path, bytes written and retry data across calls, and
 * passes it to connectAndDownload. That method opens the connection, applies headers and a Range,
 * follows redirects, and hands the stream to downloadToFile and copyStreamToFile. Failures travel
 * up as HttpStatusException codes; run() maps them to a final status, which sendStatus posts with
 * the shared DownloadPiece to the task's handler.
 */
package renvolix;

import android.content.ContentValues;
import android.content.Context;
import android.drm.DrmConvertedStatus;
import android.drm.DrmManagerClient;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

 public final class DownloadThread2 extends Thread {
     /**
      * Starting value of RemoteFileInfo.status, the Retry-After seconds that sendStatus reports as
      * retryAfter.
      */
     public static final int INITIAL_STATE;
     public final Context context;
     /**
      * The piece this thread downloads: start and end are absolute file offsets, position counts
      * the bytes already written past start, and retryCount and the result fields are filled by
      * sendStatus.
      */
     public final DownloadPiece status;
     /**
      * Last HTTP status received by connectAndDownload, kept so sendStatus can report it even when
      * the download fails later.
      */
     public int httpResponseCode;
     /**
      * Open DRM conversion session, or null: data holds the DrmManagerClient and position holds
      * the session id. closeDrmSession clears it.
      */
     public MediaBuffer drmSession;
     /**
      * Shared with other threads; its count field is only changed under the object's own lock and
      * drives the free-space checks in copyStreamToFile.
      */
     public final AppSessionStore progressTracker;
     public final TaskDispatcher environment; 
     public final DownloadTask3 task;
     
 
     static {
         INITIAL_STATE = 0;
     }
 
     public DownloadThread2(Context context, TaskDispatcher environment, DownloadTask3 task, AppSessionStore progressTracker, DownloadPiece status) {
         this.context = context;
         this.environment = environment;
         this.task = task;
         this.progressTracker = progressTracker;
         this.status = status;
     }
 
     /**
      * Strips parameters and case from a MIME type, so " Text/HTML; charset=UTF-8" becomes
      * "text/html". A null input gives null, and a type without ';' is returned trimmed and
      * lowercased.
      */
     public static String normalizeContentType(String contentType) {
         if(contentType == null) {
             return null;
         } else {
             contentType = contentType.trim().toLowerCase(Locale.ROOT);
             int separator = contentType.indexOf(';');
             return separator != -1?contentType.substring(0, separator):contentType;
         }
     }
 
     /**
      * Tries up to seven requests for the current URL. The loop test runs with priority 0 through
      * 6 before incrementing, so redirects, and 403 retries with a cookie or referer, each use one
      * attempt, and the eighth test throws 497. Each attempt resumes from status.position through
      * the Range header. Every outcome other than a retry either returns after the body is stored
      * or throws an HttpStatusException.
      */
     public final void connectAndDownload(RemoteFileInfo fileInfo) throws HttpStatusException {
         fileInfo.priority = 0;
 
         // Resumes from what the piece already holds; applyRequestHeaders resets this to 0 when
         // the task is not multi-threaded.
         fileInfo.totalBytes = (long)this.status.position;
         
         DownloadTask3 downloadTask = this.task;
         Context context=this.context;
         while(fileInfo.priority++ < 7) {
             HttpURLConnection connection = null;
 
             try {
                 // Any network type other than Wi-Fi stops the attempt with 195, before a
                 // connection is opened.
                 int networkType = downloadTask.getNetworkType();
                 if(networkType != ConnectivityManager.TYPE_WIFI) {
                     throw new HttpStatusException(195, BundleFactory.billingResponseName(networkType));
                 }
 
                 connection = (HttpURLConnection)fileInfo.sourceUrl.openConnection();
                 // Redirects are handled by the switch below, so each hop counts against the seven
                 // attempts and spaces in the new URL can be escaped.
                 connection.setInstanceFollowRedirects(false);
                 
                 DownloadHelper.getInstance(context).getClass();
                 connection.setConnectTimeout(60000);
                 
                 DownloadHelper.getInstance(context).getClass();
                 connection.setReadTimeout(60000);
                 this.applyRequestHeaders(fileInfo, connection);
 
                 this.httpResponseCode =  connection.getResponseCode();
                 
                 switch(this.httpResponseCode) {
                 case 200:
                     // A full 200 body cannot be written at a non-zero offset of a multi-threaded
                     // piece. For example, start 0 with 500 bytes already done gives 500 > 0 and
                     // fails with 489.
                     if(downloadTask.multiThread && status.start + fileInfo.totalBytes > 0L) {
                         throw new HttpStatusException(489, "Expected partial, but received OK");
                     }
                     // An HTML body is taken as a login or error page instead of the file and is
                     // reported as 499, which run() treats as retryable without the 194/195
                     // mapping.
                     if(!"text/html".equals(normalizeContentType(connection.getContentType()))){
                         this.updateContentLength(connection);
                         this.downloadToFile(fileInfo, connection);
                     }else{
                         throw new HttpStatusException(499, "network is not available");
                     }
                     return;
                 case 206:
                     this.updateContentLength(connection);
                     this.downloadToFile(fileInfo, connection);
                     return;
                 case 301:
                 case 302:
                 case 303:
                 case 307: 
                     // Location is resolved against the current URL, so relative targets work, and
                     // spaces are escaped as %20 before the next attempt.
                     String location = connection.getHeaderField("Location");
                     fileInfo.sourceUrl = new URL(fileInfo.sourceUrl, location);
                     URL redirectUrl = new URL(fileInfo.sourceUrl.toString().replace(" ", "%20"));
                     fileInfo.sourceUrl = redirectUrl;
                     if(this.httpResponseCode == 301) {
                         redirectUrl.toString();
                     }
                     break;
                 default:
                     // Codes not listed are passed to checkResponse. If it returns without
                     // throwing, the loop makes another attempt.
                     HttpStatusException.checkResponse(this.httpResponseCode, connection.getResponseMessage());
                     break;
                 case 403:
                     // A 403 is retried only when the request carried a Cookie or Referer; the
                     // task's chunks are cleared first. Otherwise it fails as 489.
                     if(!TextUtils.isEmpty(connection.getRequestProperty("Cookie")) || !TextUtils.isEmpty(connection.getRequestProperty("Referer"))) {
                         downloadTask.clearChunks();
                         break;
                     }
 
                     throw new HttpStatusException(489, "Requested range not satisfiable");
                 case 416:
                     throw new HttpStatusException(489, "Requested range not satisfiable");
                 case 500:
                     throw new HttpStatusException(500, connection.getResponseMessage());
                 case 503:
                     // Keeps the server's Retry-After value, or 0 when the header is missing or
                     // negative. sendStatus passes it on as the piece's retryAfter.
                     fileInfo.status = connection.getHeaderFieldInt("Retry-After", -1);
                     if(fileInfo.status < 0) {
                         fileInfo.status = 0;
                     }
 
                     throw new HttpStatusException(503, connection.getResponseMessage());
                 }
             } catch (IOException ex) {
                 // Connection and header failures become 495, one of the codes run() considers for
                 // a retry.
                 throw new HttpStatusException(ex, 495);
             } finally {
                 if(connection != null) {
                     // Each attempt's connection is released before the next try, on return and
                     // when an exception is thrown.
                     connection.disconnect();
                 }
 
             }
         }
 
         throw new HttpStatusException(497, "Too many redirects");
     }
 
     /**
      * Copies the outcome into the shared DownloadPiece, then posts it as message 1. The message
      * object is the text, and the data Bundle holds the piece under "status_change_bean".
      */
     public final void sendStatus(RemoteFileInfo fileInfo, int statusCode, String message, int retryCount) {
         DownloadPiece piece = this.status;
         piece.status = statusCode;
         piece.retryCount = retryCount;
         piece.retryAfter =fileInfo.status;
         piece.httpCode = this.httpResponseCode;
         Handler handler = this.task.handler;
         Message msg = handler.obtainMessage(1,message);
         Bundle bundle = new Bundle();
         bundle.putSerializable("status_change_bean", piece);
         msg.setData(bundle);
         handler.sendMessage(msg);
     }
 
     /**
      * Writes the response body into the target file at the piece's absolute offset, start plus
      * bytes already done, so a resumed range continues where it stopped. Failing to get the
      * stream gives 495; file errors give 492. The finally block closes the stream, any DRM
      * session and the file, whatever the outcome.
      */
     public final void downloadToFile(RemoteFileInfo fileInfo, HttpURLConnection connection)
             throws HttpStatusException {
         InputStream inStream;
         try {
             inStream = connection.getInputStream();
         } catch (IOException e) {
             throw new HttpStatusException(e, 495);
         }
         
         RandomAccessFile file = null;
         try {
             file = new RandomAccessFile(new File(fileInfo.name), "rw");
             // For example, start 1048576 with 4096 bytes done seeks to 1052672, matching the
             // Range header that applyRequestHeaders sent.
             file.seek(status.start + fileInfo.totalBytes);
             this.copyStreamToFile(file, fileInfo, inStream);
         } catch (FileNotFoundException notFound) {
             notFound.printStackTrace();
             throw new HttpStatusException(notFound, 492);
         } catch (IOException ioException) {
             ioException.printStackTrace();
             throw new HttpStatusException(ioException, 492);
         } finally {
             if (inStream != null) {
                 try {
                     inStream.close();
                 } catch (IOException closeException) {
                     closeException.printStackTrace();
                 }
             }
             closeDrmSession();
             if (file != null) {
                 try {
                     file.close();
                 } catch (IOException closeException) {
                     closeException.printStackTrace();
                 }
             }
         }
 
     }
 
     /**
      * Ends the DRM conversion and releases the client, returning the final converted status, or
      * null when no session is open or closing fails. The field is cleared first, so a second
      * call, such as the one in downloadToFile's finally after copyStreamToFile reached the end,
      * does nothing.
      */
     private DrmConvertedStatus closeDrmSession() {
         MediaBuffer session = this.drmSession;
         if (session == null) {
             return null;
         }
         this.drmSession = null;
         DrmManagerClient drmClient = (DrmManagerClient) session.data;
         DrmConvertedStatus closeStatus = null;
         try {
             closeStatus = drmClient.closeConvertSession(session.position);
         } catch (IllegalArgumentException | IllegalStateException ignored) {
             // session no longer usable
         }
         drmClient.release();
         return closeStatus;
     }
 
     /**
      * Streams the body in 16 KiB chunks, converting through a DRM session when the MIME type in
      * fileInfo.localPath is the OMA DRM message type. Each chunk is written at the current file
      * pointer, counted in fileInfo and the piece, and followed by a pause and cancel check. At
      * end of stream it writes any trailing converted data, signals message 2 and closes the file.
      * All failures leave as HttpStatusException codes.
      */
     public final void copyStreamToFile(RandomAccessFile file, RemoteFileInfo fileInfo, InputStream input)
             throws HttpStatusException {
         if ("application/vnd.oma.drm.message".equals(fileInfo.localPath)) {
             Context drmContext = this.context;
             String mimeType = fileInfo.localPath;
             int sessionId = -1;
             DrmManagerClient drmClient = null;
             if (drmContext != null && mimeType != null && !mimeType.equals("")) {
                 try {
                     drmClient = new DrmManagerClient(drmContext);
                     sessionId = drmClient.openConvertSession(mimeType);
                 } catch (IllegalArgumentException | IllegalStateException ignored) {
                     // no usable session; reported as unsupported below
                 }
             }
             MediaBuffer session;
             // A session exists only when both the client and a non-negative id were obtained; a
             // client without a session is released at once.
             if (drmClient != null && sessionId >= 0) {
                 session = new MediaBuffer(15, false);
                 session.data = drmClient;
                 session.position = sessionId;
             } else {
                 session = null;
                 if (drmClient != null) {
                     drmClient.release();
                 }
             }
             this.drmSession = session;
             if (this.drmSession == null) {
                 StringBuilder builder = new StringBuilder("Mimetype ");
                 builder.append(fileInfo.localPath);
                 builder.append(" can not be converted.");
                 // With no conversion session the body cannot be stored, so the download stops
                 // with 406 before reading.
                 throw new HttpStatusException(406, builder.toString());
             }
         }
 
         byte[] tmpBuffer = new byte[16384];
 
         while (true) {
             int readCount;
             try {
                 readCount = input.read(tmpBuffer);
             } catch (IOException networkException) {
                 // Before failing, the bytes written so far are saved to the row's current_bytes
                 // so a later run can resume from there.
                 ContentValues values = new ContentValues();
                 values.put("current_bytes", Long.valueOf(fileInfo.totalBytes));
                 context.getContentResolver().update(task.getContentUri(), values, null, null);
 
                 int networkType = this.task.getNetworkType();
                 if (networkType != ConnectivityManager.TYPE_WIFI) {
                     throw new HttpStatusException(195, BundleFactory.billingResponseName(networkType));
                 }
 
                 // A half-converted DRM stream cannot be continued, so this case fails with 489
                 // instead of the retryable 495.
                 if ("application/vnd.oma.drm.message".equals(fileInfo.localPath)) {
                     throw new HttpStatusException(489, networkException,
                             "Failed reading response: " + networkException + "; unable to resume");
                 }
 
                 throw new HttpStatusException(495, networkException,
                         "Failed reading response: " + networkException);
             }
 
             if (readCount == -1) {
                 // End of stream: the closing status may carry bytes to place at the offset it
                 // gives, relative to the piece start.
                 DrmConvertedStatus closeStatus = closeDrmSession();
                 if (closeStatus != null && closeStatus.statusCode == DrmConvertedStatus.STATUS_OK
                         && closeStatus.convertedData != null) {
                     try {
                         file.seek(status.start + closeStatus.offset);
                         file.write(closeStatus.convertedData);
                     } catch (IOException ioException) {
                         throw new HttpStatusException(ioException, 492);
                     }
                 }
                 task.handler.sendEmptyMessage(2);
                 try {
                     file.close();
                 } catch (IOException closeException) {
                     closeException.printStackTrace();
                 }
                 return;
             }
 
             // Marks that this run received data; run() then resets the piece's retry count to 1
             // instead of increasing it.
             fileInfo.completed = true;
 
             AppSessionStore store = progressTracker;
             DownloadTask3 dt = task;
             int state = dt.destination;
             String writePath = fileInfo.name;
             long chunkLength = readCount;
 
             int count;
             synchronized (store) {
                 count = store.count = (int) (store.count + chunkLength);
             }
 
             // Once the shared total reaches 3145728 bytes (3 MiB), the free space is checked;
             // checkFreeSpace resets the total, so this runs once per 3 MiB written.
             if (count >= 3145728) {
                 store.checkFreeSpace(writePath, chunkLength);
             }
 
             byte[] writeBuffer = tmpBuffer;
             boolean eventSent = false;
 
             // a failed write is retried once after recording the bytes; later failures abort, with 490 when canceled
             while (true) {
                 try {
                     if ("application/vnd.oma.drm.message".equals(fileInfo.localPath)) {
                         MediaBuffer ms = this.drmSession;
                         int position = ms.position;
                         DrmManagerClient drmClient = (DrmManagerClient) ms.data;
 
                         if (writeBuffer == null) {
                             throw new IllegalArgumentException("Parameter inBuffer is null");
                         }
 
                         DrmConvertedStatus convStatus;
                         try {
                             // A short read is copied into an exactly sized array, because
                             // convertData takes a whole array.
                             if (readCount != writeBuffer.length) {
                                 byte[] temp = new byte[readCount];
                                 System.arraycopy(writeBuffer, 0, temp, 0, readCount);
                                 convStatus = drmClient.convertData(position, temp);
                             } else {
                                 convStatus = drmClient.convertData(position, writeBuffer);
                             }
 
                             if (convStatus != null && convStatus.statusCode == 1) {
                                 writeBuffer = convStatus.convertedData;
                                 if (writeBuffer == null) {
                                     writeBuffer = null;
                                 }
                             } else {
                                 writeBuffer = null;
                             }
                         } catch (IllegalArgumentException | IllegalStateException ignored) {
                             writeBuffer = null;
                         }
 
                         if (writeBuffer == null) {
                             throw new HttpStatusException(492, "Error converting drm data.");
                         }
 
                         readCount = writeBuffer.length;
                     }
 
                     file.length();
 
                     file.write(writeBuffer, 0, readCount);
                 } catch (Exception e) {
                     if (!eventSent) {
                         AppSessionStore tracker = progressTracker;
                         state = task.destination;
                         String filename = fileInfo.name;
                         // The first failure calls checkFreeSpace with the chunk size before the
                         // single retry.
                         tracker.checkFreeSpace(filename, readCount);
                         eventSent = true;
                     } else if (task.status == 490) {
                         throw new HttpStatusException(490, "download canceled");
                     } else {
                         throw new HttpStatusException(492, "Failed to write data: " + e);
                     }
                     continue;
                 }
 
                 // fileInfo.totalBytes and status.position always hold the same value, the bytes
                 // done past the piece start.
                 fileInfo.totalBytes += chunkLength;
                 status.position = fileInfo.totalBytes;
 
                 long now = SystemClock.elapsedRealtime();
                 // Progress message 2 is sent at most about once a second and only after more than
                 // 4096 new bytes. For example, 10000 bytes done with 4000 reported and 1500 ms
                 // elapsed sends one and records 10000 and the new time.
                 if (fileInfo.totalBytes - fileInfo.downloadedBytes > 4096L
                         && now - fileInfo.lastModified > 1000L) {
                     task.handler.sendEmptyMessage(2);
                     fileInfo.downloadedBytes = fileInfo.totalBytes;
                     fileInfo.lastModified = now;
                 }
 
                 DownloadTask3 dt2 = task;
                 // Checked under the task lock after every chunk: task.control 1 (paused)
                 // stops the copy with 193, and a status of 490 or a deleted task stops
                 // it with 490.
                 synchronized (dt2) {
                     if (task.control == 1) {
                         throw new HttpStatusException(193, "download paused by owner");
                     }
                     if (task.status == 490 || task.deleted) {
                         throw new HttpStatusException(490, "download canceled");
                     }
                 }
                 break;
             }
         }
     }
 
 
     /**
      * For M3U8 tasks only, takes Content-Length as the task size when no Transfer-Encoding header
      * is present. A missing header makes parseLong throw NumberFormatException, which leaves -1,
      * so nothing changes. A new size is stored in the task, its record and the row's total_bytes,
      * and every piece is reset to cover 0 to that size with nothing done.
      */
     public final void updateContentLength(HttpURLConnection connection) {
         DownloadTask3 dt = this.task;
         if (MediaUtils.isM3u8Type(dt.fileType, dt.localPath)) {
             long ct = -1L;
 
             try {
                 if (connection.getHeaderField("Transfer-Encoding") == null) {
                     ct = Long.parseLong(connection.getHeaderField("Content-Length"));
                 }
             } catch (NumberFormatException ignored) {
             }
 
             long len = dt.totalBytes;
             if (len != ct && ct != -1L) {
                 dt.totalBytes = ct;
                 dt.record.mTotalBytes=ct;
                 ContentValues values = new ContentValues();
                 values.put("total_bytes", Long.valueOf(dt.totalBytes));
                 dt.context.getContentResolver().update(dt.getContentUri(), values, null, null);
                 if(dt.pieces != null) {
                     Iterator iterator = dt.pieces.iterator();
                     while(iterator.hasNext()) {
                         DownloadPiece piece = (DownloadPiece)iterator.next();
                         piece.position = 0L;
                         piece.start = 0L;
                         piece.end = dt.totalBytes;
                     }
                 }
             }
         }
     }
 
     /**
      * After segment index is finished, moves the saved remark to the next segment. Example: with
      * 5 segments, index 3 advances to 4; index 4 is the last and nothing is written.
      */
     public final void updateSegmentProgress(int index) throws JSONException {
         DownloadTask3 dt = this.task;
 
         ParsedUrl remark = MediaUtils.parseDownloadInfo(dt.cookie);
         if (remark != null && dt.listeners.size() != 0 && index < dt.listeners.size() - 1) {
             int nextIndex = index + 1;
             // The bytes carried forward are the finished segment's size, or currentBytes when no
             // size is known, added to the remark's running downloadedByte total.
             long downloaded = dt.totalBytes;
             if (dt.totalBytes <= 0L) {
                 downloaded = dt.currentBytes;
             }
 
             downloaded += remark.downloadedByte;
 
             M3uEntry next;
             JSONObject json;
             String remarkStr;
             ContentValues val;
 
             next = ( M3uEntry)dt.listeners.get(nextIndex);
             String segmentPath = dt.buildSegmentPath(nextIndex);
 
             int pieceCount = dt.listeners.size();
             next.url.getClass();
             (json = new JSONObject()).put("downloadingUrl", next.url);
             json.put("downloadPath", segmentPath);
             json.put("downloadedByte", downloaded);
             json.put("currentIndex", nextIndex);
             json.put("totalPieceNum", pieceCount);
             (remarkStr = json.toString()).getClass();
 
             (val = new ContentValues()).put("remark", remarkStr);
             val.put("threads_msg", "");
             val.put("current_bytes", Integer.valueOf(0));
             // Writes the remark to the row, clears threads_msg and zeroes current_bytes, then
             // mirrors the same values in the task and its record before broadcasting the change.
             dt.context.getContentResolver().update(dt.getContentUri(), val, null, null);
 
             dt.cookie = remarkStr;
             this.task.record.remark=remarkStr;
             dt.currentBytes = 0L;
             this.task.record.currentByte=0L;
             dt.bytesAtStart = 0L;
             dt.sendStatusBroadcast("download_progress_changed");
         }
 
     }
 
     /**
      * Builds a segment file path from the directory of the task's local path: "/a/b/list.m3u8"
      * with index 3 gives "/a/b/3". It returns "" when the only '/' is at position 0, when there
      * is none, or when the path ends with '/'.
      */
     public final String getSegmentPath(int index) {
         DownloadTask3 dt = this.task;
         int separator;
         String empty = "";
         return (separator = dt.localPath.lastIndexOf("/")) > 0 && separator < dt.localPath.length() - 1 ? dt.localPath.substring(0, separator) + "/" + index : empty;
     }
 
     /**
      * Applies the task's headers, a default User-Agent and Accept, then sets the start point. A
      * single-threaded task always starts from byte 0: its counter is zeroed and an existing
      * target file is deleted. A multi-threaded piece requests bytes from start plus bytes done.
      */
     public final void applyRequestHeaders(RemoteFileInfo fileInfo, HttpURLConnection connection) {
         DownloadTask3 task = this.task;
 
         List<Pair<String, String>> chunk = Collections.unmodifiableList(task.requestHeaders);
         for (Pair<String, String> header : chunk) {
             // Headers with an empty name or value are skipped.
             if (!TextUtils.isEmpty(header.second) && !TextUtils.isEmpty(header.first)) {
                 connection.addRequestProperty(header.first, header.second);
             }
         }
 
         if(connection.getRequestProperty("User-Agent") == null) {
             // The task's etag field supplies the User-Agent when set; otherwise a fixed mobile
             // browser string is used.
             String userAgent = task.etag;
             connection.addRequestProperty("User-Agent", userAgent == null ?  "Mozilla/5.0 (Linux; Android 7.1.1; NX563J Build/NMF26X; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/56.0.2924.87 Mobile Safari/537.36" : userAgent);
         }
 
         connection.setRequestProperty("Accept", "*/*");
         if(!task.multiThread) {
             fileInfo.totalBytes = 0L;
            // For an M3U8 task that already has a remark, only the current segment file is
            // deleted; otherwise the task's own target file is.
            if(MediaUtils.isM3u8Type(task.fileType, task.localPath) && !TextUtils.isEmpty(task.cookie)) {
                 if(!TextUtils.isEmpty(fileInfo.name)) {
                     File segmentFile = new File(fileInfo.name);
                     if(segmentFile.exists()) {
                         segmentFile.delete();
                     }
                 }
             } else {
                 if(!TextUtils.isEmpty(task.localPath)) {
                     File targetFile = new File(task.localPath);
                     if(targetFile.exists()) {
                         targetFile.delete();
                     }
                 }
             }
         } else {
             StringBuilder range = new StringBuilder();
             range.append("bytes=");
             range.append(fileInfo.totalBytes + status.start);
             String tmp = range.toString()+"-";
             DownloadHelper.getInstance(context).getClass();
             // Every piece but the last asks for a closed range, and the last is open-ended.
             // Example: start 1000, 200 bytes done, end 1999, index 0 of 3 gives
             // "bytes=1200-1999"; index 2 gives "bytes=1200-".
             int pieceCount = task.pieces != null?task.pieces.size():1;
             if(status.index < pieceCount - 1) {
                 tmp=tmp+status.end;
             }
             connection.addRequestProperty("Range", tmp);
         }
     }
 
     /**
      * Turns the playlist file already saved at task.localPath into a segment list. A master
      * playlist with EXT-X-STREAM-INF is followed to its first variant, which is fetched over
      * HTTP. If entries result, it stores the first-segment remark, the full piece list, an empty
      * threads_msg, zero current_bytes and the total duration in the row and in the task, so
      * segment downloads start at index 0.
      */
     public final void fetchM3u8Playlist() throws JSONException {
         DownloadTask3 task = this.task;
         ContentValues values = new ContentValues();
 
         BillingPrefs helper = new BillingPrefs(12);
         String url = task.url;
         String path = task.localPath;
 
         ArrayList<M3uEntry> result = null;
         M3u8Parser parser = (M3u8Parser) helper.delegate;
 
         // The delegate from BillingPrefs(12) serves only as a gate here; parsing goes through the
         // static parseM3uPlaylist.
         if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(path) && parser != null) {
             String fileContent = Lazies.readContent(path);
             if (!TextUtils.isEmpty(fileContent)) {
                 if (!fileContent.contains("EXT-X-STREAM-INF:")) {
                     result = M3u8Parser.parseM3uPlaylist(url, fileContent);
                 } else {
                     String playlistUrl = null;
 
                     if (!TextUtils.isEmpty(fileContent)) {
                         String[] parts = fileContent.split("EXT-X-STREAM-INF:");
                         if (parts.length > 1) {
                             // parts[1] begins with the rest of the first STREAM-INF line, so
                             // element [1] after splitting on newlines is the variant URI on the
                             // next line, resolved against the playlist URL.
                             String firstLine = parts[1].split("\n")[1];
                             playlistUrl = Encryptor.resolveVariantUrl(url, firstLine.trim());
                         }
                     }
 
                     if (!TextUtils.isEmpty(playlistUrl)) {
                         String content = "";
 
                         if (!TextUtils.isEmpty(playlistUrl)) {
                             HttpURLConnection connection = null;
                             InputStream input = null;
                             try {
                                 URL target = new URL(playlistUrl);
 
                                 connection = (HttpURLConnection) target.openConnection();
                                 connection.setRequestMethod("GET");
                                 connection.setConnectTimeout(5000);
                                 connection.connect();
 
                                 input = connection.getInputStream();
                                 BufferedReader reader = new BufferedReader(new InputStreamReader(input));
 
                                 StringBuilder builder = new StringBuilder();
                                 String line;
                                 while ((line = reader.readLine()) != null) {
                                     builder.append(line).append("\n");
                                 }
 
                                 input.close();
                                 content = builder.toString();
 
                                 // Any failure while fetching the variant is ignored and leaves
                                 // content as "", which is what then goes to the parser.
                                 try {
                                     connection.disconnect();
                                 } catch (Exception ignored) {
                                 }
                             } catch (Exception ignored) {
                             } finally {
                                 if (input != null) {
                                     try {
                                         input.close();
                                     } catch (IOException ignored) {
                                     }
                                 }
                                 if (connection != null) {
                                     connection.disconnect();
                                 }
                             }
                         }
 
                         result = M3u8Parser.parseM3uPlaylist(playlistUrl, content);
                     }
                 }
             }
         }
 
         if (result != null) {
             float totalDuration = 0f;
             for (M3uEntry entry : result) {
                 totalDuration += entry.duration;
             }
 
             // The value counts whole seconds: the sum is truncated to seconds, multiplied by 1000
             // and divided back. A total of 3725.4 gives 3725.
             long millis = (long) Math.ceil((long) totalDuration * 1000L * 1.0F / 1000);
             StringBuilder timeBuilder = new StringBuilder();
 
             // Formats as [h:]m:ss. For 3725 s: ":05", then 62 minutes leaves minute 2, giving
             // "02", then hour 1 gives "1:02:05". For 45 s the result is "0:45", and for 3600 s it
             // is "1:00:00".
             timeBuilder.append(String.format(":%02d", millis % 60));
             millis /= 60;
 
             int minutes = (int) (millis % 60);
             timeBuilder.insert(0, minutes != 0 ? String.format("%02d", minutes) : (millis > 59 ? "00" : "0"));
             millis /= 60;
 
             if (millis != 0) {
                 timeBuilder.insert(0, millis + ":");
             }
 
             String formattedDuration = timeBuilder.toString();
 
             int segmentCount = result.size();
             M3uEntry firstEntry = result.get(0);
             String firstUrl = firstEntry.url;
             String segmentPath = task.buildSegmentPath(0);
 
             firstUrl.getClass();
             JSONObject remarkJson = new JSONObject();
             remarkJson.put("downloadingUrl", firstUrl);
             remarkJson.put("downloadPath", segmentPath);
             remarkJson.put("downloadedByte", 0L);
             remarkJson.put("currentIndex", 0);
             remarkJson.put("totalPieceNum", segmentCount);
 
             String remarkString = remarkJson.toString();
             remarkString.getClass();
 
             JSONObject m3u8Json = new JSONObject();
             JSONArray segmentArray = new JSONArray();
             for (M3uEntry entry : result) {
                 String segmentUrl = entry.url;
                 float segDuration = entry.duration;
 
                 JSONObject segmentJson = new JSONObject();
                 segmentJson.put("pieceUrl", segmentUrl);
                 segmentJson.put("pieceDuration", String.valueOf(segDuration));
                 segmentArray.put(segmentJson);
             }
 
             String segmentJsonString = segmentArray.toString();
             segmentJsonString.getClass();
             m3u8Json.put("pieceList", segmentJsonString);
             String m3u8ListString = m3u8Json.toString();
             m3u8ListString.getClass();
 
             // Row and task are updated together so that run() and updateSegmentProgress read the
             // same remark and segment list.
             values.put("remark", remarkString);
             values.put("m3u8_list", m3u8ListString);
             values.put("threads_msg", "");
             values.put("current_bytes", 0);
             values.put("video_duration", formattedDuration);
 
             task.context.getContentResolver().update(task.getContentUri(), values, null, null);
 
             task.cookie = remarkString;
             task.listeners = result;
             this.task.record.remark=remarkString;
             task.currentBytes = 0L;
             this.task.record.currentByte=0L;
             task.bytesAtStart = 0L;
         }
     }
 
     @Override
     public final void run() {
         // Priority 10 is Android's background thread priority.
         android.os.Process.setThreadPriority(10);
 
         TaskDispatcher dispatcher = this.environment;
         RemoteFileInfo fileInfo = new RemoteFileInfo();
         // fileInfo fields are reused: localPath holds the normalized MIME type, name the file
         // path, and retryCount the network type at start, which is later compared for the retry
         // decision.
         fileInfo.status = INITIAL_STATE;
         fileInfo.completed = false;
         fileInfo.totalBytes = 0L;
         fileInfo.downloadedBytes = 0L;
         fileInfo.lastModified = 0L;
         fileInfo.retryCount = 1;
         DownloadTask3 downloadTask = this.task;
         fileInfo.localPath = normalizeContentType(downloadTask.fileType);
         fileInfo.name = downloadTask.localPath;
         DownloadPiece piece = this.status;
         
         fileInfo.totalBytes = piece.position;
 
         int retries = piece.retryCount;
         // Stays 491 when an unexpected Throwable ends the run, since only HttpStatusException
         // sets a code.
         int finalStatus = 491;
         String message = null;
 
         int result;
         try {
             ConnectivityManager connectivity = (ConnectivityManager)((Context) dispatcher.target).getSystemService("connectivity");
             NetworkInfo activeNetwork;
             if(connectivity == null) {
                 activeNetwork = null;
             } else {
                 activeNetwork = connectivity.getActiveNetworkInfo();
             }
 
             if(activeNetwork != null) {
                 fileInfo.retryCount = activeNetwork.getType();
             }
 
             try {
                 // realUrl takes precedence over url when it is not empty.
                 if(TextUtils.isEmpty(downloadTask.realUrl)) {
                     fileInfo.sourceUrl = new URL(downloadTask.url);
                 } else {
                     fileInfo.sourceUrl = new URL(downloadTask.realUrl);
                 }
             } catch (MalformedURLException badUrl) {
                 throw new HttpStatusException(badUrl, 400);
             }
 
             // M3U8 tasks with a known segment list resume from the remark's currentIndex.
             // Otherwise the playlist itself is first downloaded to localPath, parsed and saved,
             // and every segment is then fetched from index 0. Each segment restarts
             // piece.position at 0, and the playlist file is rewritten at the end, giving 200 or
             // 492.
             if(MediaUtils.isM3u8Type(downloadTask.fileType, downloadTask.localPath)) {
                 List segments = downloadTask.listeners;
 
                 if(segments != null && segments.size() != 0) {
                     ParsedUrl remark = MediaUtils.parseDownloadInfo(downloadTask.cookie);
                     ParsedUrl current = MediaUtils.parseDownloadInfo(downloadTask.cookie);
                     int index = current != null?current.currentIndex:-1;
                     if(remark != null) {
                         for(; index < downloadTask.listeners.size(); ++index) {
                             fileInfo.sourceUrl = new URL(((M3uEntry)downloadTask.listeners.get(index)).url);
                             fileInfo.name = this.getSegmentPath(index);
                             fileInfo.downloadedBytes = 0L;
                             this.connectAndDownload(fileInfo);
                             this.updateSegmentProgress(index);
                             piece.position = 0L;
                         }
                     }
                 } else {
                     this.connectAndDownload(fileInfo);
                     this.fetchM3u8Playlist();
                     piece.position = 0L;
 
                     for(int index = 0; index < downloadTask.listeners.size(); ++index) {
                         fileInfo.sourceUrl = new URL(((M3uEntry)downloadTask.listeners.get(index)).url);
                         fileInfo.name = this.getSegmentPath(index);
                         fileInfo.downloadedBytes = 0L;
                         this.connectAndDownload(fileInfo);
                         this.updateSegmentProgress(index);
                         piece.position = 0L;
                     }
                 }
 
                 if(MediaUtils.updatePlaylistFile(downloadTask.localPath, (ArrayList) downloadTask.listeners)) {
                     result = 200;
                 } else {
                     result = 492;
                 }
             } else {
                 this.connectAndDownload(fileInfo);
                 result = 200;
             }
 
             finalStatus = result;
         } catch (HttpStatusException ex) {
             message = ex.getMessage();
             finalStatus = ex.statusCode;
             // For the transient codes, a run that received data resets the piece's retry count to
             // 1, and one that received none increases it. While the task has fewer than 3
             // failures and the code is not 499, it becomes 194 when the same network type is
             // still connected, or 195 otherwise.
             if(finalStatus == 495 ||
                     finalStatus == 503 ||
                     finalStatus == 499 ||
                     finalStatus == 500) {
                 if(fileInfo.completed) {
                     retries = 1;
                 } else {
                     ++retries;
                 }
                 piece.retryCount = retries;

                 int taskRetries = this.task.numFailed;
                 DownloadHelper.getInstance(this.context).getClass();
                 if(taskRetries < 3 && finalStatus != 499) {
                     ConnectivityManager retryConnectivity = (ConnectivityManager)((Context) this.environment.target).getSystemService("connectivity");
                     NetworkInfo retryNetwork = null;
                     if(retryConnectivity != null) {
                         retryNetwork = retryConnectivity.getActiveNetworkInfo();
                     }

                     if(retryNetwork != null &&
                             retryNetwork.getType() == fileInfo.retryCount &&
                             retryNetwork.isConnected()) {
                         finalStatus = 194;
                     } else {
                         finalStatus = 195;
                     }
                 }
             }
         } catch (Throwable failure) {
             // report the first stack frames of an unexpected failure
             StackTraceElement[] stackTrace = failure.getStackTrace();
             String trace;
             if(stackTrace != null) {
                 StringBuilder builder = new StringBuilder();
                 int appended = 0;
                 // At most 7 frames are joined, with no separator, to keep the message short.
                 for(StackTraceElement element : stackTrace) {
                     if(appended >= 7) {
                         break;
                     }
                     builder.append(element.toString());
                     appended++;
                 }
                 trace = builder.toString();
             } else {
                 trace = failure.getMessage();
             }
             message = trace;
         } finally {
             if(finalStatus == 200) {
                 TrafficStats.incrementOperationCount(1);
             }

             // The outcome is always posted, including for unexpected failures, so the task learns
             // of every piece's end.
             this.sendStatus(fileInfo, finalStatus, message, retries);
         }
     }
 }
