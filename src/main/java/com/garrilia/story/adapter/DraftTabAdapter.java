package com.garrilia.story.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class DraftTabAdapter extends RecyclerView.Adapter {
   private final Context context;
   private Function1<? super Integer, Unit> itemClickListener;
   private final ArrayList<String> titles;
   private int selectedPosition;

   public DraftTabAdapter(Context context) {
      super();
      this.context = context;
      this.titles = CollectionsKt.arrayListOf(new String[]{context.getResources().getString(R.string.w0), this.context.getResources().getString(R.string.vy)});
   }

   public final Function1<Integer, Unit> getItemClickListener() {
      return (Function1<Integer, Unit>) this.itemClickListener;
   }

   public final void setItemClickListener(Function1<? super Integer, Unit> listener) {
      this.itemClickListener = listener;
   }

   public final void setSelectedPosition(int position) {
      if (position >= 0 && position < this.getItemCount()) {
         this.selectedPosition = position;
         this.notifyDataSetChanged();
      }

   }

   @Override
   public int getItemCount() {
      return this.titles.size();
   }

   public void bindDraftHolder(final DraftTabAdapter.DraftHolder holder, final int position) {
      TextView textView = holder.getTextView();
      textView.setText(this.titles.get(position));
      textView = holder.getTextView();
      textView.setSelected(position == this.selectedPosition);
      holder.getTextView().setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            selectedPosition = position;
            Function1<Integer, Unit> listener = DraftTabAdapter.this.getItemClickListener();
            if (listener != null) {
               listener.invoke(position);
            }

         }
      });
   }

   public DraftTabAdapter.DraftHolder createDraftHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fe, parent, false);
      return new DraftTabAdapter.DraftHolder(view);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createDraftHolder(parent, viewType);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindDraftHolder((DraftTabAdapter.DraftHolder) holder, position);
   }

   public final class DraftHolder extends RecyclerView.ViewHolder {
      private final TextView textView;

      public DraftHolder(View itemView) {
         super(itemView);
         this.textView = (TextView) itemView.findViewById(R.id.a_y);
      }

      public final TextView getTextView() {
         return this.textView;
      }
   }
}
