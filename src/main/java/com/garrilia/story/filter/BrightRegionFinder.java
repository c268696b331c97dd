package com.garrilia.story.filter;

import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import renvolix.PointD;

import java.nio.Buffer;

public final class BrightRegionFinder {

    private int minSize;
    private int margin;
    private float scale = 1.0F;

    private final Rect2 growRegion(
            Boolean[][] mask,
            int startX,
            int startY,
            Size size
    ) {
        int x = startX;
        int y = startY;
        Bounds bounds = new Bounds(
                y,
                x,
                x,
                y
        );
        int i = 0;
        boolean[] directions = {true, true, true, true};
        while (directions[0] || directions[1] || directions[2] || directions[3]) {
            int direction = i++ % 4;
            if (directions[direction]) {
                directions[direction] = extendBounds(
                        mask,
                        bounds,
                        direction,
                        size
                );
            }
        }
        return new Rect2(
                new Point2(
                        bounds.getTop(),
                        bounds.getLeft()
                ),
                new Size(
                        bounds.getRight() - bounds.getTop() + 1,
                        bounds.getBottom() - bounds.getLeft() + 1
                )
        );
    }

    private final void clearRegion(Boolean[][] mask, Rect2 region, Size size) {
        Rect2 r = new Rect2(
                new Point2(
                        region.getPosition().getX()
                                - margin,
                        region.getPosition().getY()
                                - margin
                ),
                new Size(
                        region.getSize().getWidth()
                                + margin * 2,
                        region.getSize().getHeight()
                                + margin * 2
                )
        );
        if (r.getPosition().getX() < 0) {
            Size clippedSize = r.getSize();
            clippedSize.setWidth(clippedSize.getWidth() + r.getPosition().getX());
            r.getPosition().setX(0);
        }
        if (r.getPosition().getY() < 0) {
            Size clippedSize = r.getSize();
            clippedSize.setHeight(clippedSize.getHeight() + r.getPosition().getY());
            r.getPosition().setY(0);
        }

        if (r.getRight() >= size.getWidth()) {
            r.getSize().setWidth(size.getWidth() - r.getPosition().getX());
        }
        if (r.getBottom() >= size.getHeight()) {
            r.getSize().setHeight(size.getHeight() - r.getPosition().getY());
        }

        int x = r.getX();
        int y = r.getY();
        while (x <= r.getRight() && y <= r.getBottom()) {
            if (mask[y][x]) {
                mask[y][x] = false;
            }

            x++;
            if (x > r.getRight()) {
                x = r.getX();
                y++;
            }
        }
    }

    public final Pair<Rect2[], Boolean> findRegions(
            int viewWidth,
            int viewHeight,
            PointD point2D,
            Boolean[][] mask
    ) {
        Intrinsics.checkNotNullParameter(point2D, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(mask, StringDecoder.decode(""));
        scale = (float) point2D.getX() / viewWidth ;
        Size size = new Size(
                (int) point2D.getX(),
                (int) point2D.getY()
        );
        Rect2[] rect2 = new Rect2[30];
        int index = 0;
        while (index < 30) {
            rect2[index] = null;
            index++;
        }
        int count = 0;

        int y = 0;
        for (Boolean[] row : mask) {
            int x = 0;
            for (boolean cell : row) {
                if (cell) {
                    Point2 centerPoint = growRegion(
                            mask,
                            x,
                            y,
                            size
                    ).getCenter();
                    Rect2 region = growRegion(
                            mask,
                            centerPoint.getX(),
                            centerPoint.getY(),
                            size
                    );
                    clearRegion(
                            mask,
                            region,
                            size
                    );
                    // Regions centred too close to the edge are skipped
                    Point2 centerPointA = region.getCenter();
                    boolean inBounds = centerPointA.getX() >= 8
                            && centerPointA.getY() >= 8
                            && centerPointA.getX() <= size.getWidth() - 8
                            && centerPointA.getY() <= size.getHeight() - 8;

                    if (inBounds
                            && region.getSize().getWidth() > minSize
                            && region.getSize().getHeight() > minSize) {
                        region.setX((int) (region.getX() / scale));
                        region.setY((int) (region.getY() / scale));
                        region.setWidth((int) (region.getWidth() / scale));
                        region.setHeight((int) (region.getHeight() / scale));

                        rect2[count] = region;
                        if (++count >= 30) {
                            return new Pair<>(
                                    rect2,
                                    false
                            );
                        }
                    }
                }
                x = x + 1;
            }
            y = y + 1;
        }
        return new Pair<>(
                rect2,
                false
        );
    }

    public final boolean extendBounds(
            Boolean[][] mask,
            Bounds bounds,
            int direction,
            Size size
    ) {
        Intrinsics.checkNotNullParameter(mask, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(bounds, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(size, StringDecoder.decode(""));
        int width = size.getWidth();
        int height = size.getHeight();
        switch (direction) {
            case 0: {
                int newLeft = bounds.getLeft() - 1;
                if (newLeft < 0) {
                    return false;
                }
                int y = bounds.getTop();
                while (y <= bounds.getRight()) {
                    if (!mask[newLeft][y]) {
                        return false;
                    }
                    y = y + 1;
                }
                bounds.setLeft(newLeft);
                return true;
            }
            case 1: {
                int newRight = bounds.getRight() + 1;
                if (newRight >= width) {
                    return false;
                }
                int y = bounds.getLeft();
                while (y <= bounds.getBottom()) {
                    if (!mask[y][newRight]) {
                        return false;
                    }
                    y = y + 1;
                }
                bounds.setRight(newRight);
                return true;
            }
            case 2: {
                int newBottom = bounds.getBottom() + 1;
                if (newBottom >= height) {
                    return false;
                }
                int y = bounds.getTop();
                while (y <= bounds.getRight()) {
                    if (!mask[newBottom][y]) {
                        return false;
                    }
                    y = y + 1;
                }
                bounds.setBottom(newBottom);
                return true;
            }
            case 3: {
                int newTop = bounds.getTop() - 1;
                if (newTop < 0) {
                    return false;
                }
                int y = bounds.getLeft();
                while (y <= bounds.getBottom()) {
                    if (!mask[y][newTop]) {
                        return false;
                    }
                    y = y + 1;
                }
                bounds.setTop(newTop);
                return true;
            }
        }
        return false;
    }

    public final Boolean[][] buildMask(
            Buffer buffer,
            int width,
            int height,
            int maskWidth,
            int maskHeight
    ) {
        Intrinsics.checkNotNullParameter(buffer, StringDecoder.decode(""));
        int stepX = width / maskWidth;
        Object obj4 = buffer.array();
        if (obj4 != null) {
            int[] pixels = (int[]) obj4;
            if (ConfigFlags.isEnabled()) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("")
                        + pixels.length
                        + StringDecoder.decode("") + stepX);
                Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), maskWidth * maskHeight));
            }

            long start = System.currentTimeMillis();
            int total = maskWidth * maskHeight;
            int[] temp = new int[total];

            Boolean[][] result = new Boolean[maskHeight][];
            for (int y = 0; y < maskHeight; y++) {
                Boolean[] list = new Boolean[maskWidth];
                for (int i3 = 0; i3 < maskWidth; i3++) {
                    list[i3] = false;
                }
                result[y] = list;
            }
            int tempIndex = 0;
            int originalY = 0;
            while(originalY < height){
                int xOriginal = 0;
                while(xOriginal < width){
                    int index = originalY * width + xOriginal;
                    int pixel = pixels[index];

                    // Swap the red and blue channels, keeping alpha and green
                    int r = (pixel << 16) & 0x00FF0000;
                    int ag = pixel & ~0x00FF00FF;
                    int b = pixel >> 16 & 0x000000FF;
                    int argb = r | ag | b;

                    int x = xOriginal / stepX;
                    int y = originalY / stepX;
                    if (x < maskWidth && y < maskHeight) {
                        int invertedY = maskHeight - y - 1;
                        int tempIdx = invertedY * maskWidth + x;
                        temp[tempIdx] = argb;

                        boolean isBright = (argb >> 16 & 0xFF) > 200
                                && (argb >> 8 & 0xFF) > 200
                                && (argb & 0xFF) > 200
                                && (argb >>> 24 > 200);

                        result[invertedY][x] = isBright;

                        tempIndex++;
                    }
                    xOriginal += stepX;
                }
                originalY += stepX;
            }
            if (ConfigFlags.isEnabled()) {
                Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), tempIndex));
                Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), System.currentTimeMillis() - start));
            }
            return result;

        } else {
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }

    public static final class Point2 {
        private int x;
        private int y;

        public Point2(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public final int getX() {
            return x;
        }

        public final void setX(int i) {
            x = i;
        }

        public final int getY() {
            return y;
        }

        public final void setY(int i) {
            y = i;
        }

    }

    public static final class Size {
        private int width;
        private int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public final int getWidth() {
            return width;
        }

        public final void setWidth(int i) {
            width = i;
        }

        public final int getHeight() {
            return height;
        }

        public final void setHeight(int i) {
            height = i;
        }

    }

    public static final class Rect2 {
        private Point2 position;
        private Size size;
        private Point2 center;

        public Rect2(Point2 position, Size size) {
            Intrinsics.checkNotNullParameter(position, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(size, StringDecoder.decode(""));
            this.position = position;
            this.size = size;
            center = new Point2(0, 0);
        }

        public final Point2 getPosition() {
            return position;
        }

        public final void setX(int i) {
            position.setX(i);
        }

        public final Size getSize() {
            return size;
        }

        public final void setY(int i) {
            position.setY(i);
        }

        public final int getX() {
            return position.getX();
        }

        public final void setWidth(int i) {
            size.setWidth(i);
        }

        public final int getY() {
            return position.getY();
        }

        public final void setHeight(int i) {
            size.setHeight(i);
        }

        public final int getWidth() {
            return size.getWidth();
        }

        public final int getHeight() {
            return size.getHeight();
        }

        public final int getRight() {
            return (position.getX() + size.getWidth()) - 1;
        }

        public final int getBottom() {
            return (position.getY() + size.getHeight()) - 1;
        }

        public final Point2 getCenter() {
            return new Point2(
                    getX() + getWidth() / 2,
                    getY() + getHeight() / 2
            );
        }
    }

    public static final class Bounds {
        private int left;
        private int top;
        private int right;
        private int bottom;

        public Bounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public final int getLeft() {
            return left;
        }

        public final void setLeft(int i) {
            left = i;
        }

        public final int getTop() {
            return top;
        }

        public final void setTop(int i) {
            top = i;
        }

        public final int getRight() {
            return right;
        }

        public final void setRight(int i) {
            right = i;
        }

        public final int getBottom() {
            return bottom;
        }

        public final void setBottom(int i) {
            bottom = i;
        }

    }

}
