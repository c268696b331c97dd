package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.android.StringDecoder;

public abstract class DirectionalBlurFilter extends FramebufferFilter
{
    protected float blurX;
    protected float blurY;
    private int blurXLocation;
    private int blurYLocation;


    public DirectionalBlurFilter()
    {
    }

    @Override
    public void fetchLocations()
    {
        super.fetchLocations();
        blurXLocation = GLES20.glGetUniformLocation(program, StringDecoder.decode(""));
        blurYLocation = GLES20.glGetUniformLocation(program, StringDecoder.decode(""));
    }

    @Override
    public void bindAttributes()
    {
        // 第一遍沿水平方向，第二遍沿垂直方向
        if(getStage() == 1)
        {
            blurX = 1.0F / (float)getWidth();
            blurY = 0.0F;
        } else
        {
            blurX = 0.0F;
            blurY = 1.0F / (float)getHeight();
        }
        super.bindAttributes();
        GLES20.glUniform1f(blurXLocation, blurX);
        GLES20.glUniform1f(blurYLocation, blurY);
    }

    @Override
    public void onSizeChanged()
    {
        super.onSizeChanged();
        blurX = 1.0F / (float)getWidth();
        blurY = 1.0F / (float)getHeight();
    }
}
