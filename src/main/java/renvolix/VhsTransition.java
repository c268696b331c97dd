/*
 * Video transition that renders a tape-glitch effect between an outgoing and an incoming clip with
 * a fragment shader. A noise image, taken from the first child path under resourcePath, is
 * uploaded as a texture once the program exists, and its sampler imageTexture is pointed at unit
 * 2. Before each render the texture is bound again. onProgramCreated must therefore run before
 * onBeforeRender, and when no image is found the texture id stays 0 and onBeforeRender binds
 * nothing.
 */
package renvolix;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.base.effect.OpenGLTools;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;
import com.garrilia.story.transition.ShaderTransition;

import java.util.List;

public final class VhsTransition extends ShaderTransition {
    public final String resourcePath;
    /**
     * One slot because glGenTextures writes ids into an array; 0 there means no texture was
     * created.
     */
    public final int[] textureIds;

    public VhsTransition(String resourcePath) {
        // The shader clamps progress to TT in 0 to 1 and shows the outgoing clip unchanged below
        // 0.1, distorted outgoing from 0.1 to 0.5, distorted incoming above 0.5 up to 0.9, and
        // plain incoming from 0.9 on. Horizontal jitter strength is 20 plus 200 times TT's
        // distance to the nearer end, peaking at 120 when TT is 0.5; at TT 0.25 it is 70. All
        // randomness comes from v2random, which reads the red channel of imageTexture at wrapped
        // coordinates, so the noise image shapes the glitch. Coordinates pushed outside the frame
        // give a flat 0.1 grey. Between TT 0.3 and 0.4, rows above 0.95 are redrawn from row 0.05.
        // The bright crease streaks appear only while TT is strictly between 0.1 and 0.9.
        super("\n        precision highp float;\n        uniform sampler2D inComingsampler;\n        uniform sampler2D goingSampler;\n        uniform lowp float progress;\n        varying vec2 inCommingTexCoord;\n        varying vec2 outGoingTexCoord;\n        uniform int inputWidth;\n        #define texCoord inCommingTexCoord\n        uniform sampler2D imageTexture;\n        \n        #define V vec2(0.0,1.0)\n        #define PI 3.14159265\n        #define VHSRES vec2(2560.0,1920.0)\n        #define saturate(i) clamp(i,0.0,1.0)\n        #define lofi(i,d) floor(i/d)*d\n        \n        float easeInOutQuint(float t) \n        { \n            return t<0.5 ? 16.0*t*t*t*t*t : 1.0+16.0*(--t)*t*t*t*t; \n        }\n        \n        highp float v2random(highp vec2 uv) {\n            return texture2D(imageTexture, mod(uv, vec2(1.0))).x;\n        }\n        \n        highp vec3 rgb2yiq(highp vec3 rgb) {\n            return mat3(0.299, 0.596, 0.211, 0.587, -0.274, -0.523, 0.114, -0.322, 0.312) * rgb;\n        }\n        \n        highp vec3 yiq2rgb(highp vec3 yiq) {\n            return mat3(1.000, 1.000, 1.000, 0.956, -0.272, -1.106, 0.621, -0.647, 1.703) * yiq;\n        }\n        \n        highp vec3 vhsTex2D(highp vec2 uv , sampler2D inputImageTexture, float iTime) {\n            if(iTime < 0.4 && iTime > 0.3){\n                float offsetY = 0.95;\n                if(uv.y > offsetY){\n                    uv.y = 1.0 - offsetY;\n                }\n            }\n            if (abs(uv.x-0.5)<0.5&&abs(uv.y-0.5)<0.5) {\n                highp vec3 y = V.yxx * rgb2yiq(texture2D(inputImageTexture, uv).xyz);\n                highp vec3 c = V.xyy * rgb2yiq(texture2D(inputImageTexture, uv - 3.0 * V.yx / VHSRES.x).xyz);\n                return yiq2rgb(y + c);\n            } else {\n                return vec3(0.1, 0.1, 0.1);\n            }\n        }\n        \n        void main() {\n            float TT = clamp(progress, 0.0, 1.0);\n            float waveFactor = 250.0*TT;\n            float speedFactor = 0.50;\n        \n            vec2 uv = texCoord;\n        \n            float iTime = -TT;\n        \n            vec2 uvn = uv;\n            vec3 col = vec3(0.0, 0.0, 0.0);\n        \n            // tape wave\n            uvn.x += (v2random(vec2(uvn.y / 10.0, iTime / 10.0) / 1.0) - 0.5) / VHSRES.x * waveFactor;\n        \n            float strength = 20.0;\n            if(TT < 0.5){\n                strength +=  TT*200.0;\n            }else{\n                strength +=  (1.0 - TT)*200.0;\n            }\n        \n            uvn.x += (v2random(vec2(uvn.y, iTime * 10.0)) - 0.5) / VHSRES.x * strength;\n        \n            // tape crease\n            float tcPhase = smoothstep(0.9, 0.96, sin(uvn.y * 8.0 - (iTime * speedFactor + 0.14 * v2random(iTime * vec2(0.67, 0.59))) * PI * 1.2));\n            float tcNoise = smoothstep(0.3, 1.0, v2random(vec2(uvn.y * 4.77, iTime)));\n            float tc = tcPhase * tcNoise;\n            uvn.x = uvn.x - tc / VHSRES.x * 8.0;\n        \n            // switching noise\n            float snPhase = smoothstep(6.0 / VHSRES.y, 0.0, uvn.y);\n            uvn.y += snPhase * 0.3;\n            uvn.x += snPhase * ((v2random(vec2(uv.y * 100.0, iTime * 10.0)) - 0.5) / VHSRES.x * 24.0);\n        \n                // fetch\n            if(TT < 0.1){\n                col = texture2D(goingSampler, texCoord).rgb;\n            }else if(TT >= 0.1 && TT <= 0.5){\n                col = vhsTex2D(uvn, goingSampler, TT);\n            }else if(TT > 0.5 && TT < 0.9){\n                col = vhsTex2D(uvn,inComingsampler , TT);\n            }else{\n                col = texture2D(inComingsampler, texCoord).rgb;\n            }\n        \n            // crease noise\n            float cn = tcNoise * (0.3 + 0.7 * tcPhase);\n            if (0.59 < cn) {\n                highp vec2 uvt = (uvn + V.yx * v2random(vec2(uvn.y, iTime))) * vec2(0.1, 1.0);\n                highp float n0 = v2random(uvt);\n                highp float n1 = v2random(uvt + V.yx / VHSRES.x);\n                if( TT > 0.1 && TT < 0.9){\n                    if (n1 < n0) {\n                        col = mix(col, 2.0 * V.yyy, pow(n0, 5.0));\n                    }\n                }\n            }\n        \n            // switching color modification\n            col = mix(\n                col,\n                col.yzx,\n                snPhase * 0.4\n            );\n        \n            // ac beat\n            col *= 1.0 + 0.1 * smoothstep(0.4, 0.6, v2random(vec2(0.0, 0.1 * (uv.y + iTime * 0.2)) / 10.0));\n        \n            // color noise\n            col *= 0.9 + 0.1 * texture2D(imageTexture, mod(uvn * vec2(1.0, 1.0) + iTime * vec2(5.97, 4.45), vec2(1.0))).xyz;\n            col = saturate(col);\n        \n            gl_FragColor = vec4(col, 1.0);\n        }\n        ");
        this.resourcePath = resourcePath;
        this.textureIds = new int[1];
    }

    @Override
    public final void onProgramCreated(int programId) {
        GLES20.glUniform1i(GLES20.glGetUniformLocation(programId, "imageTexture"), 2);
        // A null or empty path list leaves the bitmap null, so no texture is created.
        List<String> paths = ZennovikFileUtilKt.takeResChildPaths(this.resourcePath);
        Bitmap loadBitmap = (paths == null || paths.isEmpty()) ? null : OpenGLTools.INSTANCE.loadBitmapByPath(paths.get(0));
        
        if (loadBitmap != null) {
            int[] textures = this.textureIds;
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(3553, textures[0]);
            // onBeforeRender sets parameters 10241 and 10240 again with other values each frame,
            // so the values given here for those two hold only until the first render.
            GLES20.glTexParameterf(3553, 10240, 9729.0f);
            GLES20.glTexParameterf(3553, 10241, 9729.0f);
            GLES20.glTexParameterf(3553, 10242, 33071.0f);
            GLES20.glTexParameterf(3553, 10243, 33071.0f);
            // The pixels are copied into GL at level 0 here, after which the Bitmap is no longer
            // needed.
            GLUtils.texImage2D(3553, 0, loadBitmap, 0);
            loadBitmap.recycle();
            loadBitmap.recycle();
        }
    }

    @Override
    public final void onBeforeRender(NvsCustomVideoTransition.RenderContext renderContext) {
        int[] textures = this.textureIds;
        // An id of 0 means onProgramCreated found no image, so nothing is bound.
        if (textures[0] == 0) {
            return;
        }
        // The unit must be activated before binding, since glBindTexture attaches to whichever
        // unit is active.
        GLES20.glActiveTexture(33986);
        GLES20.glBindTexture(3553, textures[0]);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
    }
}
