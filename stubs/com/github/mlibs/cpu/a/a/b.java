// Stand-in for the mlibs animation library's no-op listener adapter (obfuscated name b). It is also
// the library's AnimatorListener: onAnimationEnd is its end callback a.
package com.github.mlibs.cpu.a.a;

import com.github.mlibs.cpu.animation.core.AnimatorListener;

public abstract class b implements a$a, AnimatorListener {
    @Override
    public void a(a animation) {
    }

    @Override
    public void b(a animation) {
    }

    @Override
    public void c(a animation) {
    }

    @Override
    public void d(a animation) {
    }

    @Override
    public void onAnimationEnd(a animation) {
        a(animation);
    }
}
