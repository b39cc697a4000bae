#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (exec-maven-plugin).

1. Copies src/main/java to target/src-main, leaving out the first-commit files named in
   sources-excluded.txt (one path a line, relative to the project root).
"""
import os, shutil, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')


def sync_sources():
    src = os.path.join(ROOT, 'src', 'main', 'java')
    out = os.path.join(TARGET, 'src-main')
    with open(os.path.join(ROOT, 'sources-excluded.txt')) as fh:
        excluded = {l.strip() for l in fh if l.strip() and not l.startswith('#')}
    wanted = set()
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), ROOT)
            if rel not in excluded:
                wanted.add(os.path.relpath(os.path.join(d, f), src))
    if os.path.isdir(out):
        for d, _, files in os.walk(out):
            for f in files:
                p = os.path.join(d, f)
                if os.path.relpath(p, out) not in wanted:
                    os.remove(p)
    for rel in wanted:
        s, t = os.path.join(src, rel), os.path.join(out, rel)
        if not os.path.exists(t) or os.path.getmtime(s) != os.path.getmtime(t) or os.path.getsize(s) != os.path.getsize(t):
            os.makedirs(os.path.dirname(t), exist_ok=True)
            shutil.copy2(s, t)
    print('prepare: %d source files in the build' % len(wanted))


if __name__ == '__main__':
    sync_sources()
