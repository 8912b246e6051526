// Stand-in for the mlibs animation library's AnimatorListener (implemented by its adapter a.a.b):
// told when an animation ends.
package com.github.mlibs.cpu.animation.core;

import com.github.mlibs.cpu.a.a.a;

public interface AnimatorListener {
    void onAnimationEnd(a animation);
}
