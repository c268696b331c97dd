package org.melberio.core.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import renvolix.AccountHelper;
import com.garrilia.story.android.StringDecoder;

public class AccountDbHelper extends SQLiteOpenHelper {
    Context context;

    public AccountDbHelper(Context ctx) {
        super(ctx, com.garrilia.story.android.StringDecoder.decode(""), null, 5);
        context = ctx;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.beginTransaction();
        AccountDbMigrator.createTable(db);
        AccountTableSchema.createTable(db);
        AccountSettings.SettingsSchema.createTable(db);
        db.setTransactionSuccessful();
        db.endTransaction();
        AccountDbMigrator.migrateLegacyDatabase(context, db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 3) {
            AccountSettings.SettingsSchema.createTable(db);
        }
        if (oldVersion < 4) {
            AccountDbMigrator.dropTable(db);
            AccountHelper.refresh(context.getApplicationContext(), null);
        }
    }
}
