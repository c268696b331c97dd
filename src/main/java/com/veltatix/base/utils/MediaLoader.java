package com.veltatix.base.utils;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.veltatix.base.bean.MediaData;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import renvolix.AppContext2;
import renvolix.CommonUtils6;

public class MediaLoader {

    public interface LoadCallback {
        void onLoaded(List<MediaData> list);
    }

    public static void load(final int type, final LoadCallback callback) {
        ThreadUtils.getIoPool().execute(new Runnable() {
            @Override
            public void run() {
                final List<MediaData> list = new ArrayList<>();
                if (0 == type) {
                    Cursor imageCursor = queryMedia(MEDIA_PICTURE);
                    if (null != imageCursor) {
                        fillList(imageCursor, list, false);
                        imageCursor.close();
                    }

                    Cursor videoCursor = queryMedia(MEDIA_VIDEO);
                    if (null != videoCursor) {
                        fillList(videoCursor, list, true);
                        videoCursor.close();
                    }

                    Collections.sort(list, new Comparator<MediaData>() {
                        @Override
                        public int compare(MediaData a, MediaData b) {
                            if (b.getDuration() < a.getDuration()) {
                                return -1;
                            } else if (b.getDuration() == a.getDuration()) {
                                return 0;
                            } else {
                                return 1;
                            }
                        }
                    });
                } else {
                    Cursor cursor = queryMedia(type);
                    if (null != cursor) {
                        fillList(cursor, list, MEDIA_VIDEO == type);
                        cursor.close();
                    }
                }

                if (null != callback) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoaded(list);
                        }
                    });
                }
            }
        });
    }

    private static Cursor queryMedia(int type) {
        String[] kProjection = null;
        Uri uri = null;
        String sort = null;
        if (MEDIA_VIDEO == type) {
            kProjection = new String[]{
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
            };
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            sort = StringDecoder.decode("");
        } else if (MEDIA_PICTURE == type) {
            kProjection = new String[]{
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
            };
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            sort = StringDecoder.decode("");
        }
        if (null == kProjection) {
            return null;
        }

        return AppContext2.getApplication().getContentResolver().query(
                uri,
                kProjection,
                null,
                null,
                sort + StringDecoder.decode(""));
    }

    private static final int MEDIA_VIDEO = 1;
    private static final int MEDIA_PICTURE = 2;

    private static void fillList(Cursor cursor, List<MediaData> list, boolean isVideo) {
        if (null == cursor) {
            return;
        }
        String idColumnName;
        String durationColumnName;
        String pathColumnName;
        String titleColumnName;
        if (isVideo) {
            idColumnName = StringDecoder.decode("");
            durationColumnName = StringDecoder.decode("");
            pathColumnName = StringDecoder.decode("");
            titleColumnName = StringDecoder.decode("");
        } else {
            idColumnName = StringDecoder.decode("");
            durationColumnName = StringDecoder.decode("");
            pathColumnName = StringDecoder.decode("");
            titleColumnName = StringDecoder.decode("");
        }

        int id = 0;
        String path = null;
        long duration = 0;
        String title = null;
        while (cursor.moveToNext()) {
            id = cursor.getInt(cursor.getColumnIndex(idColumnName));
            path = cursor.getString(cursor.getColumnIndex(pathColumnName));
            title = cursor.getString(cursor.getColumnIndex(titleColumnName));
            duration = cursor.getLong(cursor.getColumnIndex(durationColumnName)) * 1000;
            if (CommonUtils6.fileExists(path)) {
                int pos = path.lastIndexOf(StringDecoder.decode(""));
                String name = path.substring(pos + 1);
                if (!TextUtils.isEmpty(name) && (name.equals(StringDecoder.decode("")) || name.equals(StringDecoder.decode("")))) {
                    continue;
                }
                MediaData data = new MediaData().setId(id).setPath(path).setDuration(duration).setTitle(title);
                if (isVideo){
                    data.setType(1).setVideoLength(cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(""))));
                }else{
                    data.setType(2);
                }
                list.add(data);
            }
        }
    }
}
