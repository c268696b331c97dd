package renvolix;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import android.view.View;
import android.widget.TextView;

import com.garrilia.story.android.R;
import com.garrilia.story.fragment.MusicNetFragment;
import com.garrilia.story.fragment.ProfileFragment;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RuleFileLoader implements FileCallback, TabLayoutMediator.TabConfigurationStrategy {
    public final int type;
    public final ArrayList titles;

    public RuleFileLoader(int i, ArrayList arrayList) {
        this.type = i;
        this.titles = arrayList;
    }

    @Override
    public void onFileReady(File file) {
        HashMap mapper = RuleTable.mapper;
        HashMap map;
        parse: {
            if (!CrashGuard.crashedClasses.contains(LayerStack.class)) {
                try {
                    // Layout: little-endian header length, JSON header (name -> shape), then little-endian floats
                    InputStream stream = new FileInputStream(file);
                    int available = stream.available();
                    DataInputStream dataStream = new DataInputStream(stream);
                    byte[] bytes = new byte[available];
                    dataStream.readFully(bytes);
                    dataStream.close();
                    if (available >= 4) {
                        ByteBuffer buffer = ByteBuffer.wrap(bytes, 0, 4);
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        int headerLength = buffer.getInt();
                        int offset = headerLength + 4;
                        if (available >= offset) {
                            String header = new String(bytes, 4, headerLength, kotlin.text.Charsets.UTF_8);
                            JSONObject object = new JSONObject(header);
                            JSONArray array = object.names();
                            int length = array.length();
                            String[] names = new String[length];
                            int last = length - 1;
                            if (last >= 0) {
                                int index = 0;
                                while (true) {
                                    int next = index + 1;
                                    names[index] = array.getString(index);
                                    if (next > last) {
                                        break;
                                    }
                                    index = next;
                                }
                            }
                            if (length > 1) {
                                Arrays.sort(names);
                            }
                            map = new HashMap<>();
                            int index = 0;
                            while (true) {
                                if (index >= length) {
                                    break parse;
                                }
                                String name = names[index];
                                index++;
                                if (name == null) {
                                    continue;
                                }
                                JSONArray shapeArray = object.getJSONArray(name);
                                int dims = shapeArray.length();
                                int[] shape = new int[dims];
                                int lastDim = dims - 1;
                                int count;
                                if (lastDim >= 0) {
                                    int dim = 0;
                                    count = 1;
                                    while (true) {
                                        int nextDim = dim + 1;
                                        count *= shape[dim] = shapeArray.getInt(dim);
                                        if (nextDim > lastDim) {
                                            break;
                                        }
                                        dim = nextDim;
                                    }
                                } else {
                                    count = 1;
                                }
                                int byteCount = count * 4;
                                int end = offset + byteCount;
                                if (end > available) {
                                    break;
                                }
                                ByteBuffer dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount);
                                dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                                FloatArrayHolder holder = new FloatArrayHolder(shape);
                                dataBuffer.asFloatBuffer().get(holder.values, 0, count);
                                map.put(name, holder);
                                offset = end;
                            }
                        }
                    }
                } catch (Exception e) {
                } catch (Throwable e) {
                    CrashGuard.handleThrowable(LayerStack.class, e);
                }
            }
            map = null;
        }
        HashMap renamed;
        remap: {
            missing: {
                if (map != null) {
                    renamed = new HashMap<>();
                    Map keyMapper;
                    if (!CrashGuard.crashedClasses.contains(RuleTable.class)) {
                        try {
                            keyMapper = RuleTable.mapper;
                        } catch (Throwable e) {
                            CrashGuard.handleThrowable(RuleTable.class, e);
                            keyMapper = null;
                        }
                    } else {
                        keyMapper = null;
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String key = (String) entry.getKey();
                        if (keyMapper.containsKey(entry.getKey())) {
                            key = (String) keyMapper.get(entry.getKey());
                            if (key == null) {
                                break missing;
                            }
                        }
                        renamed.put(key, entry.getValue());
                    }
                    break remap;
                }
            }
            renamed = null;
        }
        RuleTable ruleTable;
        if (renamed != null) {
            try {
                ruleTable = new RuleTable(renamed);
            } catch (Exception e) {
                ruleTable = null;
            }
        } else {
            ruleTable = null;
        }
        if (ruleTable != null) {
            ArrayList sources = this.titles;
            int size = sources.size();
            int i = 0;
            while (i < size) {
                Object o = sources.get(i);
                i++;
                RuleSource ruleSource = (RuleSource) o;
                String fileName = StringHelper.concat(new StringBuilder().append(ruleSource.layerName).append('_'), ruleSource.shape, "_rule");
                String url = ruleSource.url;
                SwitchDelegate switchDelegate = new SwitchDelegate(20, ruleSource, ruleTable);
                File ruleFile = new File(LayerStack.getDirectory(), fileName);
                if (url != null && !ruleFile.exists()) {
                    new DownloadTask(url, ruleFile, switchDelegate).execute(new String[0]);
                    continue;
                }
                switchDelegate.onFileReady(ruleFile);
            }
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tabItem, int i) {
        int type = this.type;
        ArrayList titles = this.titles;
        switch (type) {
            case 1:
                {
                    FragmentField[] properties = MusicNetFragment.bindingProperties;
                    if (tabItem.getCustomView() == null) {
                        tabItem.setCustomView(R.layout.tab_img_text_layout);
                    }
                    View customView = tabItem.getCustomView();
                    if (customView != null) {
                        TextView textView = (TextView) customView.findViewById(R.id.tv_tab);
                        if (textView != null) {
                            textView.setText((CharSequence) titles.get(i));
                        }
                    }
                    return;
                }
            default:
                {
                    FragmentField[] properties = ProfileFragment.bindingProperties;
                    if (tabItem.getCustomView() == null) {
                        tabItem.setCustomView(R.layout.tab_edit_page_layout);
                    }
                    View customView = tabItem.getCustomView();
                    if (customView != null) {
                        TextView textView = (TextView) customView.findViewById(R.id.tv_tab);
                        if (textView != null) {
                            textView.setText((CharSequence) titles.get(i));
                        }
                    }
                    return;
                }
        }
    }
}
