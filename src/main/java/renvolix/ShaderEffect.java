package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.transition.ProgramBinder;
import kotlin.NoWhenBranchMatchedException;

public final class ShaderEffect implements ProgramBinder {
   public static final Companion Companion = new Companion();
   private DirectionalShaderProgram program;
   private Direction mode;
   private float strengthX;
   private float strengthY;

   public ShaderEffect(Direction direction, float strengthX, float strengthY) {
      this.mode = direction;
      this.strengthX = strengthX;
      this.strengthY = strengthY;
   }

   @Override
   public void bind() {
      DirectionalShaderProgram program = this.program;
      if (program.getProgramId() != 0) {
         GLES20.glUseProgram(program.getProgramId());
         GLES20.glUniform1f(program.getAlphaLocation(), (float)this.mode.ordinal());
         GLES20.glUniform1f(program.getSizeLocation(), this.strengthX);
         GLES20.glUniform1f(program.getRadiusLocation(), this.strengthY);
      }

   }


     public final void setStrengthX(float value) {
        this.strengthX = value;
    }

    public final void setMode(Direction value) {
        this.mode = value;
    }

    public final DirectionalShaderProgram getProgram() {
        return this.program;
    }

    public final void setStrengthY(float value) {
        this.strengthY = value;
    }

    public final int createProgram() {
        this.program = new DirectionalShaderProgram();
        return this.program.getProgramId();
    }

    public final int getProgramHandle() {
         DirectionalShaderProgram program = this.program;
         return program.getProgramId();
    }

    public static final class Companion {
        private Companion() {
        }

        public final float getAngle(Direction direction) {
            switch(direction) {

               case RIGHT:
            return 0.0F;
            case TOP:
                return 1.5707964F;
               case LEFT:
                  return 3.1415927F;
                case BOTTOM:
                   return 4.712389F;

               default:
                  throw new NoWhenBranchMatchedException();
            }
        }

        public final float getDimension(Direction direction, PointD size) {
             switch(direction) {
                case LEFT:
                   return (float)size.getX();
                case RIGHT:
                   return (float)size.getX();
                case TOP:
                   return (float)size.getY();
                case BOTTOM:
                   return (float)size.getY();
                default:
                   throw new NoWhenBranchMatchedException();
             }
        }

        public final Direction getOpposite(Direction direction) {
            switch(direction) {
             case LEFT:
                   return Direction.RIGHT;
               case RIGHT:
                  return Direction.LEFT;
               case TOP:
                   return Direction.BOTTOM;
                case BOTTOM:
                   return Direction.TOP;
                default:
                   throw new NoWhenBranchMatchedException();
             }
        }

        public final Axis getAxis(Direction direction) {
            switch(direction) {
               case LEFT:
                   return Axis.HORIZONTAL;
                case RIGHT:
                   return Axis.HORIZONTAL;
               case TOP:
                  return Axis.VERTICAL;
                case BOTTOM:
                   return Axis.VERTICAL;
                default:
                  throw new NoWhenBranchMatchedException();
             }
        }
    }
}
