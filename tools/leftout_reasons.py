#!/usr/bin/env python3
"""Prints, for each file in the pom's left-out list, the first thing javac can't resolve in it (one javac run
over every file). Run from a project root after tools/compileset.py."""
import os, re, subprocess, collections
pom = open('pom.xml').read()
excl = sorted(set(re.findall(r'<exclude>(.*?)</exclude>', pom)))
cp = open('target/cp.txt').read().strip()
files = []
for root in ['src/main/java', 'stubs/lib', 'target/generated-sources/r']:
    for dp, dn, fn in os.walk(root):
        files += [os.path.join(dp, f) for f in fn if f.endswith('.java')]
open('/tmp/lo-files.txt', 'w').write('\n'.join(files))
extra = ':' + os.path.abspath('target/kotlin-classes') if os.path.isdir('target/kotlin-classes') else ''
r = subprocess.run(['javac', '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '-XDshould-stop.ifError=FLOW', '-encoding', 'UTF-8',
                    '-cp', cp + extra, '-d', '/tmp/lo-out', '@/tmp/lo-files.txt'], capture_output=True, text=True)
lines = r.stderr.splitlines()
first = {}
for i, line in enumerate(lines):
    m = re.match(r'^src/main/java/(\S+?\.java):\d+: error: (.*)', line)
    if m and m.group(1) not in first:
        msg = m.group(2)
        for j in range(i + 1, min(i + 6, len(lines))):
            s = re.match(r'\s+symbol:\s+(.*)', lines[j])
            if s:
                msg += ': ' + s.group(1)
                break
        first[m.group(1)] = msg
for f in excl:
    reason = first.get(f, 'Kotlin file: see the kotlin compiler' if f.endswith('.kt') else 'needs a left-out file')
    print('- `%s`: %s' % (f, reason.replace('package ', 'missing package ').replace('cannot find symbol: ', 'missing ')))
