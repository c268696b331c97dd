package org.galsatia;

import java.io.IOException;

/** Thrown by HttpExecutor when its call was canceled before it finished. */
public class CanceledException extends IOException {
}
