package com.applovin.impl.mediation.debugger.ui.d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.applovin.sdk.AppLovinSdkUtils;
import com.applovin.sdk.R;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class d
        extends BaseAdapter
        implements View.OnClickListener
{

    protected Context c_3;
    private a d;

    private List<c> a_4 = new ArrayList<>();
    private Map<Integer, Integer> b_3 = new HashMap<>();
    private LayoutInflater e;

    protected d(Context context)
    {
        this.c_3 = context;
    }

    private LayoutInflater a()
    {
        return e != null
                ? e
                : (e = (LayoutInflater) c_3.getSystemService(StringDecoder.decode("")));
    }

    private com.applovin.impl.mediation.debugger.ui.d.a e(int position)
    {
        for ( int sectionIndex = 0; sectionIndex < b(); sectionIndex++ )
        {
            Integer startIndex = b_3.get(sectionIndex);
            if ( startIndex != null )
            {
                int subCount = a(sectionIndex);
                if ( position <= startIndex + subCount )
                {
                    return new com.applovin.impl.mediation.debugger.ui.d.a(sectionIndex, position - (startIndex + 1));
                }
            }
        }
        return null;
    }

    protected abstract int b();

    protected abstract c b(int section);

    protected abstract List<c> c(int section);

    protected abstract int a(int section);

    public c d(int index)
    {
        return a_4.get(index);
    }

    protected c k()
    {
        return null;
    }

    public Bitmap a(ListView listView)
    {
        int count = getCount();
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        List<Bitmap> bitmaps = new ArrayList<>(count);

        int totalHeight = 0;
        for ( int i = 0; i < count; i++ )
        {
            View view = getView(i, null, listView);
            view.measure(width, height);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            bitmaps.add(bitmap);
            totalHeight += view.getMeasuredHeight();
        }

        Bitmap bigBitmap = Bitmap.createBitmap(listView.getMeasuredWidth(), totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bigBitmap);

        Paint paint = new Paint();
        int iHeight = 0;

        for ( Bitmap bmp : bitmaps )
        {
            canvas.drawBitmap(bmp, 0f, iHeight, paint);
            iHeight += bmp.getHeight();
            bmp.recycle();
        }
        return bigBitmap;
    }

    // Adapter

    @Override
    public Object getItem(int position)
    {
        return d(position);
    }

    @Override
    public int getCount()
    {
        return a_4.size();
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public boolean isEnabled(int position)
    {
        return d(position).b();
    }

    @Override
    public boolean areAllItemsEnabled()
    {
        return false;
    }

    @Override
    public int getItemViewType(int position)
    {
        return d(position).i();
    }

    @Override
    public int getViewTypeCount()
    {
        return c.h();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        c listItem = d(position);
        b viewHolder;

        if ( convertView == null )
        {
            convertView = a().inflate(listItem.j(), parent, false);
            viewHolder = new b();
            viewHolder.a = (TextView) convertView.findViewById(android.R.id.text1);
            viewHolder.b = (TextView) convertView.findViewById(android.R.id.text2);
            viewHolder.c = (ImageView) convertView.findViewById(R.id.imageView);
            viewHolder.d = (ImageView) convertView.findViewById(R.id.detailImageView);
            convertView.setTag(viewHolder);
            convertView.setOnClickListener(this);
        }
        else
        {
            viewHolder = (b) convertView.getTag();
        }

        viewHolder.a(position);
        viewHolder.a(listItem);
        convertView.setEnabled(listItem.b());

        return convertView;
    }

    public void j()
    {
        AppLovinSdkUtils.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void notifyDataSetChanged()
    {
        a_4 = new ArrayList<>();
        int sectionCount = b();
        b_3 = new HashMap<>(sectionCount);

        int position = 0;
        c topItem = k();
        if ( topItem != null )
        {
            a_4.add(topItem);
            position++;
        }

        for ( int section = 0; section < sectionCount; section++ )
        {
            int subCount = a(section);
            if ( subCount != 0 )
            {
                a_4.add(b(section));
                a_4.addAll(c(section));

                b_3.put(section, position);
                position += (subCount + 1);
            }
        }

        // Trailing empty item at the end of the list
        a_4.add(new e(""));

        super.notifyDataSetChanged();
    }

    // Click listener

    @Override
    public void onClick(View view)
    {
        b viewHolder = (b) view.getTag();
        c listItem = viewHolder.b();
        com.applovin.impl.mediation.debugger.ui.d.a itemPosition = e(viewHolder.a());
        if ( d != null && itemPosition != null )
        {
            d.a(itemPosition, listItem);
        }
    }

    public void a(a listener)
    {
        this.d = listener;
    }

    public interface a
    {
        void a(com.applovin.impl.mediation.debugger.ui.d.a position, c item);
    }
}
