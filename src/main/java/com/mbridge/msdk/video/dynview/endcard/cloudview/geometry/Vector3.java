package com.mbridge.msdk.video.dynview.endcard.cloudview.geometry;

import com.garrilia.story.android.StringDecoder;

public final class Vector3 {

   public float x;
   public float y;
   public float z;

   public Vector3() {
   }

   public Vector3(final float x, final float y, final float z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   @Override
   public final String toString() {
     return StringDecoder.decode("") + x + StringDecoder.decode("") + y
             + StringDecoder.decode("") + z + StringDecoder.decode("");
   }
}
