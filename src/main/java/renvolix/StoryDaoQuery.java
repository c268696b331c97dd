/*
 * A single callable whose type picks one of three jobs on the argument it is given. Type 0 runs
 * value as a SQL statement on a SupportSQLiteDatabase and returns null. Type 1 reads at most one
 * my_story row whose exportVideoPath equals value from a SQLiteConnection and maps it to a
 * MyStoryData. Any other type treats the argument as a string and merges it with value.
 */
package renvolix;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.garrilia.story.bean.MyStoryData;

public final class StoryDaoQuery implements ParamFunction {

	public final int type;

	public final String value;

	/**
	 * The string comes first and the type second, the reverse of the field order.
	 */
	public StoryDaoQuery(String str, int i) {
		this.type = i;
		this.value = str;
	}

	@Override
	public final Object invoke(Object obj) {
		String str;
		switch (this.type) {
		case 0:
			str = this.value;
			((SupportSQLiteDatabase) obj).execSQL(str);
			return null;

		case 1:
			// looks up the story exported to the given video path
			MyStoryData myStoryData = null;
			SQLiteConnection connection = (SQLiteConnection) obj;

			// With limit 1, a single step call reads the only row wanted.
			String sql = "select * from my_story where exportVideoPath = ? limit 1";

			SQLiteStatement prepare = connection.prepare(sql);
			String exportVideoPathExtra = value;
			try {
				// Parameter indexes start at 1, matching the single placeholder.
				prepare.bindText(1, exportVideoPathExtra);
				// Each lookup throws if the column is absent from the result, so a schema mismatch
				// fails before any row is read.
				int column1 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
				int column2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "name");
				int column3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "thumb");
				int column4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "time");
				int column5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "absolutePath");
				int column6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "jsonFilePath");
				int column7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "duration");
				int column8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "ratio");
				int column9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "notCopyRes");
				int column10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "linkOldDir");
				int column11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "flag");
				int column12 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "category");
				int column13 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "templateId");
				int column14 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "storyIsPayed");
				int column15 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "storyPayType");
				int column16 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "exportVideoPath");

				// When no row matches, myStoryData stays null and null is returned.
				if (prepare.step()) {
					long id = prepare.getLong(column1);
					String name = prepare.isNull(column2) ? null : prepare.getText(column2);
					String thumb = prepare.isNull(column3) ? null : prepare.getText(column3);
					long time = prepare.getLong(column4);
					String absolutePath = prepare.isNull(column5) ? null : prepare.getText(column5);
					String jsonFilePath = prepare.isNull(column6) ? null : prepare.getText(column6);
					// Stored integers are read as long and narrowed, so values beyond the int
					// range wrap.
					int duration = (int) prepare.getLong(column7);
					float ratio = (float) prepare.getDouble(column8);
					// Any nonzero stored value counts as true.
					boolean notCopyRes = ((int) prepare.getLong(column9)) != 0;
					String linkOldDir = prepare.isNull(column10) ? null : prepare.getText(column10);
					int flag = (int) prepare.getLong(column11);
					int category = (int) prepare.getLong(column12);
					long templateId = prepare.getLong(column13);
					int storyIsPayed = (int) prepare.getLong(column14);
					int storyPayType = (int) prepare.getLong(column15);
					String exportVideoPath = prepare.isNull(column16) ? null : prepare.getText(column16);

					myStoryData = new MyStoryData(id, name, thumb, time, absolutePath, jsonFilePath, duration, ratio,
							notCopyRes, linkOldDir, flag, category, templateId, storyIsPayed, storyPayType,
							exportVideoPath);
				}
			} finally {
				// Close the statement to prevent resource leaks
				prepare.close();
			}
			return myStoryData;

		default:
			str = (String) obj;
			// Throws NullPointerException when the argument is null, before any string work.
			str.getClass();

			// Holds the isBlank result, so it is true for an empty or whitespace-only string.
			boolean isNotEmpty = kotlin.text.StringsKt.isBlank(str);
			String text = this.value;
			String result;
			// For a blank str the longer of str and value wins, with str kept on a tie: str "  "
			// and value "abc" gives "abc", while str "    " gives str.
			if (isNotEmpty) {
				result = str;
				if (str.length() < text.length()) {
					result = text;
				}
			} else {
				// A non-blank str gets value in front: value "x" and str "y" gives "xy".
				result = text.concat(str);
			}

			return result;
		}
	}
}
