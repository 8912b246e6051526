// Stand-in for the mlibs animation library's animator listener (obfuscated name a$a, a top-level
// type here): a = end, b = start, c = cancel, d = repeat.
package com.github.mlibs.cpu.a.a;

public interface a$a {
    void a(a animation);

    void b(a animation);

    void c(a animation);

    void d(a animation);
}
