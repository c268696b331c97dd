package renvolix;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilia.story.album.adapter.NormalSelectAdapter;
import com.garrilia.story.album.loader.Item;
import com.garrilia.story.album.loader.SelectionManager;
import com.garrilia.story.album.select.MediaSelectionFragment;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.bean.MediaResource;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class AlbumSelectionController extends SelectionStrategy {

	public static final String TAG = StringDecoder.decode("");
	public static final Companion Companion = new Companion(null);
	private static final boolean DEBUG = BuildConfig.DEBUG;
	private final Context context;
	private final SelectionManager mediaLoader;
	private final FragmentManager fragmentManager;
	private final ArrayList<AlbumEditBean> editBeans;

	private BaseQuickAdapter<Item, com.chad.library.adapter.base.viewholder.BaseViewHolder>
			adapter;
	private int minCount;
	private int maxCount;

	public AlbumSelectionController(Context context,
									SelectionManager mediaLoader,
									FragmentManager fragmentManager) {
		super();

		this.context = context;
		this.mediaLoader = mediaLoader;
		this.fragmentManager = fragmentManager;
		adapter = (BaseQuickAdapter) new NormalSelectAdapter();
		if (DEBUG) {
			Log.d(StringDecoder.decode(""),
					StringDecoder.decode("")
							+ adapter.getData().size() + "");
		}
		adapter.addChildClickViewIds(new int[]{R.id.iv_delete});
		adapter.a((OnItemChildClickListener) (adapter, view, position) -> onChildClick(this, adapter, view, position));

		maxCount = Integer.MAX_VALUE;
		editBeans = new ArrayList<>();
	}

	private static void onChildClick(AlbumSelectionController controller,
									 BaseQuickAdapter<?, ?> adapter, View view, int position) {
		Intrinsics.checkNotNullParameter(controller, StringDecoder.decode(""));
		Intrinsics.checkNotNullParameter(adapter, StringDecoder.decode(""));
		Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
		Object obj = adapter.getData().get(position);
		if (BuildConfig.DEBUG) {
			Log.d(TAG, StringDecoder.decode("")
					+ position + "");
		}
		if (obj instanceof Item) {
			if (view.getId() == R.id.iv_delete) {
				controller.removeItemAt(position);
			}
		}
	}

	private void removeItemAt(int position) {
		if (DEBUG) {
			Log.d(TAG, StringDecoder.decode("")
					+ position + "");
		}
		Item item = adapter.getData().get(position);
		Fragment fragment = fragmentManager.findFragmentByTag(MediaSelectionFragment.class.getSimpleName());

		int count = 0;
		for (Item it : adapter.getData()) {
			if (Intrinsics.areEqual(it.getUri(), item.getUri())) {
				count++;
			}
		}

		adapter.removeAt(position);
		mediaLoader.getAllItems().remove(item);

		if (fragment != null && fragment instanceof MediaSelectionFragment) {
			((MediaSelectionFragment) fragment).onItemRemoved(item, count == 1);
		}
		SelectionListener listener = getListener();
		if (listener != null) {
			listener.onSelectionChanged(position, adapter.getData().size());
		}
	}

	public final void setMediaResources(ArrayList<AlbumEditBean> list) {

		Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
		if (DEBUG){
			Log.d(TAG, StringDecoder.decode("")+
					list.size() + "");
		}
		List<AlbumEditBean> editable = new ArrayList<>();
		for (AlbumEditBean bean : list) {
			if (bean.isEditable()) {
				editable.add(bean);
			}
		}
		maxCount = editable.size();
		minCount = Companion.spanCountFor(maxCount);
		adapter.getData().clear();
		editBeans.clear();
		editBeans.addAll(list);
	}

	@Override
	public boolean selectItem(Item item) {
		Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));

		String filePathInThread;

		if (!TextUtils.isEmpty((filePathInThread = FileHelper.getFilePath(context, item.getUri())))
				&& new File(filePathInThread).exists()) {
			adapter.addData(item);
			mediaLoader.getAllItems().add(item);
			SelectionListener listener = getListener();
			if (listener != null){
				listener.onItemSelected(adapter.getData().size() - 1);
			}
			return true;
		} else {
			ToastUtils.showToastForDuration(context, R.string.tips_file_not_exist, 0);
			return false;
		}
	}

	@Override
	public boolean isAvailable(boolean show) {
		return adapter.getData().size() >= minCount;
	}

	@Override
	public BaseQuickAdapter<?, com.chad.library.adapter.base.viewholder.BaseViewHolder> getAdapter() {
		return adapter;
	}

	public final void removeItem(Item item) {
		Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
		// Remove every occurrence of the item, one at a time.
		int i = -1;
		int j = 0;
		for (Item it : adapter.getData()) {
			if (Intrinsics.areEqual(it, item)) {
				i = j;
				break;
			}
			j++;
		}

		while (i >= 0) {
			this.removeItemAt(i);
			i = -1;
			j = 0;
			for (Item it : adapter.getData()) {
				if (Intrinsics.areEqual(it, item)) {
					i = j;
					break;
				}
				j++;
			}
		}
	}

		@Override
		public boolean isSingleChoice() {
			return false;
		}

		@Override
		public boolean isFull() {
			return this.mediaLoader.getMaxCount() == adapter.getData().size();
		}

		@Override
		public void reset() {
			if (!adapter.getData().isEmpty()) {
				int i = 0;
				int j = 0;

				for (Iterator iterator = editBeans.iterator(); iterator.hasNext(); ++i) {
					Object bean = iterator.next();
					if (i < 0) {
						CollectionsKt.throwIndexOverflow();
					}

					AlbumEditBean albumEditBean = (AlbumEditBean) bean;
					// Selected items are reused cyclically for the editable slots.
					int k = j++ % adapter.getData().size();
					if (DEBUG) {
						Log.d(TAG, StringDecoder.decode("")
                                + albumEditBean.isEditable() +
								StringDecoder.decode("")
								+ i + StringDecoder.decode("")
								+ k + "");
					}

					if (albumEditBean.isEditable()) {
						Item item = adapter.getData().get(k);
						String filePath = FileHelper.getFilePath(context, item.getUri());
						Object creator = MediaResource.CREATOR;
						Uri uri = item.getUri();
						Intrinsics.checkNotNullExpressionValue(uri, StringDecoder.decode(""));
						MediaResource mediaResource = new MediaResource(uri,
								filePath == null ? "" : filePath,
								item, filePath == null ? "" : filePath);
						albumEditBean.setMediaResource(mediaResource);
					}
				}
			}


	}

	@Override
	public String getTipText() {
		String tip;
		if (minCount == maxCount) {
			tip = context.getString(R.string.tip_could_selecte_photos_no_range, minCount);
			Intrinsics.checkNotNullExpressionValue(tip, StringDecoder.decode(""));
		} else {
			tip = context.getString(R.string.tip_could_selecte_photos_range, minCount, maxCount);
			Intrinsics.checkNotNullExpressionValue(tip, StringDecoder.decode(""));
		}

		return tip;
	}

	@Override
	public int getMinCount() {
		return minCount;
	}

	@Override
	public int getMaxCount() {
		return maxCount;
	}

	public final List<AlbumEditBean> getEditBeans() {
		return editBeans;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		// Minimum number of items to select for the given number of editable slots.
		public final int spanCountFor(int count) {
			return 1 <= count && count < 4 ? count :
					4 <= count && count < 10 ? 3 :
					10 <= count && count < 16 ? count / 3 : 5;
		}
	}
}
