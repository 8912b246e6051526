package unnamed;

import com.github.mlibs.cpu.a.a.a$a;

/**
 * Class - Animation listener that forwards the end callback to the given listener.
 */
class ListenerForwarder implements a$a {
    final CoolDownView owner;

    /**
     * Listener
     */
    final com.github.mlibs.cpu.a.a.b listener;

    ListenerForwarder(CoolDownView owner, com.github.mlibs.cpu.a.a.b listener) {
        this.owner = owner;
        this.listener = listener;
    }

    /**
     * Only this callback is passed on to listener; b, c and d ignore their calls, so listener
     * hears nothing from them.
     */
    @Override
    public void a(com.github.mlibs.cpu.a.a.a animation) {
        listener.a(animation);
    }

    @Override
    public void b(com.github.mlibs.cpu.a.a.a animation) {

    }

    @Override
    public void c(com.github.mlibs.cpu.a.a.a animation) {

    }

    @Override
    public void d(com.github.mlibs.cpu.a.a.a animation) {

    }
}
