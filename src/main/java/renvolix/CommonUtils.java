package renvolix;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;

import androidx.sqlite.SQLiteStatement;

import com.huawei.hms.support.log.HMSLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class CommonUtils {

    public static int sumOfFour(int stateId, int world, int versionCode, int i3) {
        return stateId + world + versionCode + i3;
    }

    public static int decrement(int i) {
        if (i == 0) {
            throw null;
        }
        return i - 1;
    }

    public static int scaleThenAdd(int value, int num, int den, int offset) {
        return value * num / den + offset;
    }

    public static String appendExceptionMessage(Exception localClassNotFoundException, StringBuilder localStringBuilder) {
        localStringBuilder.append(localClassNotFoundException.getMessage());
        return localStringBuilder.toString();
    }

    public static String concatFour(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    public static String joinTwoInts(int first, int second, String prefix, String middle) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).toString();
    }

    public static void logInfo(int screenWidth, String root, String tag) {
        String screenWidthMapKey = new StringBuilder(root).append(screenWidth).toString();
        HMSLog.i(tag, screenWidthMapKey);
    }

    public static StringBuilder newBuilderFrom(String content) {
        return new StringBuilder().append(content);
    }

    public static StringBuilder newBuilderWithInt(int day, String root, String news, String columnName, String newDate) {
        return new StringBuilder(root).append(news).append(columnName).append(day).append(newDate);
    }

    public static StringBuilder newBuilderWithLong(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static void appendFour(int gameId, String profile, String xFiles, String model, StringBuilder value) {
        value.append(profile);
        value.append(xFiles);
        value.append(model);
        value.append(gameId);
    }

    public static void appendThree(String profile, String xFiles, StringBuilder value, String model) {
        value.append(profile);
        value.append(xFiles);
        value.append(model);
    }

    public static int combineHash(List list2, int hash1, int factor) {
        return (list2.hashCode() + hash1) * factor;
    }

    public static String concatWithInt(int type, String price, String space1, String space2, String space3) {
        return new StringBuilder(price).append(space1).append(space2).append(type).append(space3).toString();
    }

    public static EqualityBase buildFromId(int id) {
        return new EqualityBase().placeholder(id);
    }

    public static HashMap singleEntryMap(Class classType, ProtobufTag data) {
        HashMap<Class<?>, ProtobufTag> responses = new HashMap<>();
        responses.put(classType, data);
        return responses;
    }

    public static Map unmodifiableCopy(HashMap receiverValues) {
        return Collections.unmodifiableMap(new HashMap(receiverValues));
    }

    public static void closeResource(SQLiteStatement cursor) throws Exception {
        if (cursor instanceof AutoCloseable) {
            ((AutoCloseable) cursor).close();
        } else if (cursor instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) cursor;
            boolean terminated = executorService == ForkJoinPool.commonPool();
            if (! terminated) {
                terminated = executorService.isTerminated();
                if (! terminated) {
                    executorService.shutdown();
                    boolean interrupted = false;
                    while (! terminated) {
                        try {
                            terminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (! interrupted) {
                                executorService.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        Thread currentThread = Thread.currentThread();
                        currentThread.interrupt();
                    }
                }
            }
        } else if (cursor instanceof TypedArray) {
            TypedArray imageTypedArray = (TypedArray) cursor;
            imageTypedArray.recycle();
        } else if (cursor instanceof MediaMetadataRetriever) {
            MediaMetadataRetriever mData = (MediaMetadataRetriever) cursor;
            mData.release();
        } else if ((Object) cursor instanceof MediaDrm) {
            MediaDrm mData = (MediaDrm) (Object) cursor;
            mData.release();
        } else {
            Logger2.unsupported();
        }
    }

    public static double elapsedMillis(long mark) {
        return Clock2.elapsedMillis(mark);
    }

    public static String concat(String account, String files) {
        return account + files;
    }

    public static String appendIntAndChar(StringBuilder value, int baseCount, char type) {
        value.append(baseCount);
        value.append(type);
        return value.toString();
    }

    public static String appendListAndString(StringBuilder builder, List searchResults, String method) {
        builder.append(searchResults);
        builder.append(method);
        return builder.toString();
    }

    public static String appendBooleanAndString(StringBuilder builder, boolean flag, String suffix) {
        builder.append(flag);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilderFromThree(String ads, String news, String site) {
        return new StringBuilder(ads).append(news).append(site);
    }

    public static StringBuilder newBuilderFromFive(String xml, String body, String start, String end, String tag) {
        return new StringBuilder(xml).append(body).append(start).append(end).append(tag);
    }

    public static Iterator writeSizeReturnIterator(List list, Parcel dest) {
        int size = list.size();
        dest.writeInt(size);
        return list.iterator();
    }

    public static boolean intsEqual(int a, int b) {
        if (a == 0) {
            throw null;
        }
        return a == b;
    }

    public static float scaleFloats(float value, float num, float den, float offset) {
        return value * num / den * offset;
    }
    public static final int[] EMPTY_INTS = {};

    public static int[] newIntArrayCopy(int size) {
        int[] result = new int[size];
        System.arraycopy(EMPTY_INTS, 0,
                result, 0, size);

        return result;
    }

    public static String barcodeFormatName(int bf) {
        String name;
        switch (bf) {
            case 1:
                name = "";
                break;
            case 2:
                name = "CODABAR";
                break;
            case 3:
                name = "CODE_39";
                break;
            case 4:
                name = "CODE_93";
                break;
            case 5:
                name = "CODE_128";
                break;
            case 6:
                name = "DATA_MATRIX";
                break;
            case 7:
                name = "";
                break;
            case 8:
                name = "";
                break;
            case 9:
                name = "";
                break;
            case 10:
                name = "MAXICODE";
                break;
            case 11:
                name = "PDF_417";
                break;
            case 12:
                name = "QR_CODE";
                break;
            case 13:
                name = "";
                break;
            case 14:
                name = "RSS_EXPANDED";
                break;
            case 15:
                name = "";
                break;
            case 16:
                name = "";
                break;
            case 17:
                name = "UPC_EAN_EXTENSION";
                break;
            default:
                name = "null";
        }
        return name;
    }

}
