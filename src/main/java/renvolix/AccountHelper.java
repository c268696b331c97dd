package renvolix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

import com.garrilia.story.android.StringDecoder;
import org.json.JSONObject;
import org.melberio.core.data.AccountSettings;
import org.melberio.core.data.ActionReceiver;
import org.n.account.core.data.DbProvider;
import org.n.account.core.model.UserRepository;

public class AccountHelper {

    static final String keyName = StringDecoder.decode("");

    public static Account2 queryAccount(Context context) {
        Cursor cursor = context.getContentResolver().query(DbProvider.buildUri(context, 0), null, StringDecoder.decode(""), null, null);
        Account2 account2 = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    account2 = fromCursor(cursor);
                }
            } catch (Exception unused) {
            } finally {
                StreamUtils.closeQuietly(cursor);
            }
        }
        return account2;
    }

    public static Account2 parseAccount(Context context, JSONObject jSONObject, Map<String, String> map, int i) {
        String str;
        try {
            Account2 account2 = new Account2();
            JSONObject jSONObject2 = jSONObject.getJSONObject(StringDecoder.decode(""));
            String string = jSONObject2.getString(StringDecoder.decode(""));
            String optString = jSONObject2.optString(StringDecoder.decode(""));
            boolean z = true;
            if (i != 3 && i != 14) {
                str = null;
            } else {
                str = jSONObject2.optString(StringDecoder.decode(""));
            }
            String optString2 = jSONObject2.optString(StringDecoder.decode(""));
            // The following reads are not stored; a failed parse still aborts the whole result.
            jSONObject2.optInt(StringDecoder.decode(""));
            if (i != 14) {
                jSONObject2.optString(StringDecoder.decode(""));
            } else {
                TextUtils.isEmpty(jSONObject2.optString(StringDecoder.decode("")));
            }
            String string2 = jSONObject2.has(StringDecoder.decode("")) ? jSONObject2.getString(StringDecoder.decode("")) : null;
            String string3 = jSONObject2.has(StringDecoder.decode("")) ? jSONObject2.getString(StringDecoder.decode("")) : null;
            if (jSONObject2.has(StringDecoder.decode("")))
                Integer.parseInt(jSONObject2.getString(StringDecoder.decode("")));
            account2.supaNo = string;
            account2.uid = optString;
            account2.nickname = optString2;
            account2.pictureUrl = string2;
            account2.bgPictureUrl = string3;
            if (map != null) {
                account2.sid = map.get(StringDecoder.decode(""));
                if (map.get(StringDecoder.decode("")) != null) {
                    account2.serverTime = Long.parseLong(map.get(StringDecoder.decode("")));
                }
                account2.vToken = map.get(StringDecoder.decode(""));
            }
            account2.loginType = i;
            account2.status = 4;
            account2.sessionStatus = 1;
            account2.accessToken = str;
            if (jSONObject2.optInt(StringDecoder.decode(""), 0) != 1) {
                z = false;
            }
            SessionCache.getInstance().setEnabled(z);
            return account2;
        } catch (Exception unused) {
            return null;
        }
    }

    public static Account2 fromCursor(Cursor cursor) {
        Account2 account2 = new Account2();
        account2.supaNo = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        account2.uid = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        account2.loginType = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        account2.nickname = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        account2.pictureUrl = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        account2.bgPictureUrl = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        account2.accessToken = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        account2.status = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        account2.sessionStatus = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        account2.sid = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        account2.localId = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        account2.sourceApp = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        account2.identity = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        account2.serverTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        account2.random = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        account2.vToken = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        return account2;
    }

    public static void login(Context context, LoginListener loginListener) {
        if (!FeatureManager.isSpecialCode(11)) {
            return;
        }
        if (queryAccount(context) != null) {
            return;
        }
        try {
            GuestLoginHandler.create(context, 11).bind(loginListener);
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    public static void sync(Context context, final AdCallback3<String> iActionListener) {
        Account2 queryAccount = queryAccount(context);
        clearAccount(context);
        new AccountClient(context).signOut(queryAccount, new AdCallback3<String>() {
            @Override
            public void onStart() {
                AdCallback3 iActionListener2 = iActionListener;
                if (iActionListener2 != null) {
                    iActionListener2.onStart();
                }
            }

            @Override
            public void onSuccess(String str) {
                AdCallback3 iActionListener2 = iActionListener;
                if (iActionListener2 != null) {
                    iActionListener2.onSuccess(str);
                }
            }

            @Override
            public void onError(int errCode, String errInfo) {
                AdCallback3 iActionListener2 = iActionListener;
                if (iActionListener2 != null) {
                    iActionListener2.onError(errCode, errInfo);
                }
            }


            @Override
            public void onFinish() {
                AdCallback3 iActionListener2 = iActionListener;
                if (iActionListener2 != null) {
                    iActionListener2.onFinish();
                }
            }
        });
    }

    public static void refresh(final Context context, final AdCallback3<Account2> iActionListener) {
        Account2 queryAccount = queryAccount(context);
        if (queryAccount != null && queryAccount.vToken == null) {
            new AccountClient(context).fetchAccount(new AdCallback3<Account2>() {
                @Override
                public void onStart() {
                    AdCallback3 iActionListener2 = iActionListener;
                    if (iActionListener2 != null) {
                        iActionListener2.onStart();
                    }
                }

                @Override
                public void onSuccess(Account2 account22) {
                    account22.updateProfile(context);
                    AdCallback3 iActionListener2 = iActionListener;
                    if (iActionListener2 != null) {
                        iActionListener2.onSuccess(account22);
                    }
                }

                @Override
                public void onError(int errCode, String errInfo) {
                    AdCallback3 iActionListener2 = iActionListener;
                    if (iActionListener2 != null) {
                        iActionListener2.onError(errCode, errInfo);
                    }
                }

                @Override
                public void onFinish() {
                    AdCallback3 iActionListener2 = iActionListener;
                    if (iActionListener2 != null) {
                        iActionListener2.onFinish();
                    }
                }
            });
        }
    }

    public static boolean hasAccount(Context context) {
        // The result is cached in DbProvider until the account is cleared or deleted.
        if (DbProvider.debugFlag == null) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(DbProvider.buildUri(context, 0), null, StringDecoder.decode(""), null, null);
                DbProvider.debugFlag = cursor != null && cursor.moveToFirst();
            } catch (Exception e) {
                DbProvider.debugFlag = null;
            } finally {
                StreamUtils.closeQuietly(cursor);
            }
        }
        if (DbProvider.debugFlag != null) {
            return DbProvider.debugFlag;
        }
        return false;
    }

    public static void clearAccount(Context context) {
        try {
            DbProvider.debugFlag = null;
            UserRepository.deactivateUser(context);
            SessionCache.getInstance().clear();
            AccountSettings.saveValue(context, "");
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.decode(""), 0);
            context.getApplicationContext().getContentResolver().update(DbProvider.buildUri(context, 0), contentValues, StringDecoder.decode(""), null);
        } catch (Exception unused) {
        }
        ActionReceiver.sendActionBroadcast(context, StringDecoder.decode(""));
    }

    public static void deleteAccount(final Context context) {
        if (context == null) {
            return;
        }
        try {
            DbProvider.debugFlag = null;
            SessionCache.getInstance().clear();
            AccountSettings.saveValue(context, "");
            UserRepository.deleteUser(context);
            context.getApplicationContext().getContentResolver().delete(DbProvider.buildUri(context, 0), null, null);
            ActionReceiver.sendActionBroadcast(context, StringDecoder.decode(""));
            if (context.getDatabasePath(StringDecoder.decode("")).exists()) {
                Uri contentUri = getContentUri(context);
                context.getContentResolver().delete(Uri.withAppendedPath(contentUri, StringDecoder.decode("")), null, null);
                context.getContentResolver().delete(Uri.withAppendedPath(contentUri, StringDecoder.decode("")), null, null);
                context.getContentResolver().delete(Uri.withAppendedPath(contentUri, StringDecoder.decode("")), null, null);
                context.getContentResolver().delete(Uri.withAppendedPath(contentUri, StringDecoder.decode("")), null, null);
                context.getContentResolver().delete(Uri.withAppendedPath(contentUri, StringDecoder.decode("")), null, null);
            }
            if (context.getDatabasePath(StringDecoder.decode("")).exists()) {
                Uri parse = Uri.parse(StringDecoder.decode("") + context.getPackageName() + StringDecoder.decode(""));
                context.getContentResolver().delete(Uri.withAppendedPath(parse, StringDecoder.decode("")), null, null);
                context.getContentResolver().delete(Uri.withAppendedPath(parse, StringDecoder.decode("")), null, null);
            }
        } catch (Exception unused) {
        }
    }

    private static String getAuthority(Context context) {
        return context.getPackageName() + StringDecoder.decode("");
    }

    private static Uri getContentUri(Context context) {
        String authority = getAuthority(context);
        return Uri.parse(StringDecoder.decode("") + authority);
    }
}
