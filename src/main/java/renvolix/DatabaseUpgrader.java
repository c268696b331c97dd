package renvolix;

import android.database.sqlite.SQLiteDatabase;

/**
 * `type` picks one of five tables, and getName returns the CREATE TABLE statement for it.
 */
public final class DatabaseUpgrader implements DbUpgrade {
   public final int type;

   public DatabaseUpgrader(int type) {
      this.type = type;
   }

   private final void upgradeAppsTable(SQLiteDatabase database, int oldVersion, int newVersion) {
   }

   private final void upgradeTaskTable(SQLiteDatabase database, int oldVersion, int newVersion) {
   }

   private final void upgradeKeyValueTable(SQLiteDatabase database, int oldVersion, int newVersion) {
   }

   @Override
   public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      // Tables 0, 1 and 4 need no upgrade step.
      switch (this.type) {
         case 0:
         case 1:
            break;
         case 2:
            // Only databases older than version 3 get table exp. IF NOT EXISTS makes a repeat run
            // harmless.
            if (oldVersion < 3) {
               database.execSQL("CREATE TABLE IF NOT EXISTS exp (fid TEXT, lid TEXT, vid TEXT, et INTEGER, cfg TEXT, wo INTEGER);");
            }
            break;
         case 3:
            if (oldVersion < 2 && newVersion == 2) {
               // All rows of f are deleted only on an upgrade to exactly 2 from below it. A jump
               // straight to a later version keeps them.
               database.delete("f", null, null);
            }
            return;
         default:
            return;
      }
   }

   @Override
   public final String getName() {
      // Despite the method name, this returns SQL, not a table name.
      switch (this.type) {
         case 0:
            return "CREATE TABLE IF NOT EXISTS aa (_id INTEGER PRIMARY KEY,p TEXT UNIQUE,vn TEXT,vc INTEGER,d_u TEXT,d_m TEXT,d_s INTEGER,m_d TEXT,t1 TEXT,t2 TEXT,i_u TEXT,b TEXT,a TEXT,f INTEGER,ts INTEGER,n_i_u TEXT,n_t1 TEXT,n_t2 TEXT,a_l TEXT,a_i TEXT,s INTEGER);";
         case 1:
            return "CREATE TABLE IF NOT EXISTS m_t (_id INTEGER PRIMARY KEY, m_n TEXT, m_i INTEGER, l_s_t INTEGER, c3 INTEGER, d TEXT);";
         case 2:
            return "CREATE TABLE IF NOT EXISTS exp (fid TEXT, lid TEXT, vid TEXT, et INTEGER, cfg TEXT, wo INTEGER);";
         case 3:
            return "CREATE TABLE IF NOT EXISTS f (_id INTEGER PRIMARY KEY,f_n TEXT,f_f_n TEXT,fs INTEGER,st INTEGER,d_u TEXT,d_m TEXT,d_s INTEGER,v_c INTEGER,m_d TEXT,a TEXT);";
         default:
            return "CREATE TABLE IF NOT EXISTS a (_id INTEGER PRIMARY KEY,k TEXT ,v BLOB,a INTEGER,v_c INTEGER,m_n TEXT,ut INTEGER);";
      }
   }
}
