package renvolix;

import java.util.List;

abstract class AbstractTypedList< T > extends BaseKeyframeAnimation< T, T > {

	AbstractTypedList( List< ? extends Keyframe< T > > keyframes ) {
		super( keyframes );
	}
}
