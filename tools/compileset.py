#!/usr/bin/env python3
"""Finds the set of src/main/java files that compile (javac directly, fast), and writes the
left-out list into pom.xml between LEFT-OUT-BEGIN/END.  Run from a project root.
  compileset.py            iterate to a fixpoint from the current pom list minus nothing (start from ALL files)
  compileset.py --check    one javac run over the current compile set, print errors
  compileset.py --all      one kotlinc + javac run over EVERY file: each file's own errors (count, first), with
                           no cascade from left-out files; a cycle of files that need each other compiles when
                           this list holds none of them
  compileset.py PATH..     also prints, each round, the errors of these files (paths under src/main/java, or
                           a fragment such as a package folder: then the first error of each matching file)
Kotlin (.kt) files: each pass first compiles the .kt files in the set with kotlinc (the Java files of the set, stubs/lib
and R as sources it sees) into target/kotlin-classes, leaving out a .kt file that fails; javac then sees those classes.
Passes repeat until neither side leaves out anything more."""
import os, re, subprocess, sys, glob, time
T0 = time.time()
root = os.getcwd()
if not os.path.exists('target/cp.txt') or os.path.getmtime('target/cp.txt') < os.path.getmtime('pom.xml'):
    subprocess.run(['mvn', '-B', '-q', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:build-classpath', '-Dmdep.outputFile=target/cp.txt'], check=True)
cp = open('target/cp.txt').read().strip()
pom = open('pom.xml').read()
begin, end = '<!-- LEFT-OUT-BEGIN -->', '<!-- LEFT-OUT-END -->'

def current_excl():
    part = pom[pom.index(begin)+len(begin):pom.index(end)]
    return set(re.findall(r'<exclude>(.*?)</exclude>', part))

def aapt():
    os.makedirs('target/generated-sources/r', exist_ok=True)
    r = subprocess.run(['aapt', 'package', '-f', '-m', '-J', 'target/generated-sources/r', '-M', 'src/main/AndroidManifest.xml',
                        '-S', 'src/main/res', '-A', 'src/main/assets', '-I', '/usr/share/android-framework-res/framework-res.apk',
                        '-F', 'target/resources.ap_'], capture_output=True, text=True)
    if r.returncode:
        print(r.stderr); sys.exit(1)

def all_src():
    out = []
    for dp, dn, fn in os.walk('src/main/java'):
        for f in fn:
            if f.endswith('.java') or f.endswith('.kt'):
                out.append(os.path.relpath(os.path.join(dp, f), 'src/main/java'))
    return sorted(out)

M2 = os.path.expanduser('~/.m2/repository/')
KOTLINC = ['org/jetbrains/kotlin/kotlin-compiler-embeddable/2.1.0/kotlin-compiler-embeddable-2.1.0.jar',
           'org/jetbrains/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar',
           'org/jetbrains/kotlin/kotlin-script-runtime/2.1.0/kotlin-script-runtime-2.1.0.jar',
           'org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
           'org/jetbrains/kotlin/kotlin-daemon-embeddable/2.1.0/kotlin-daemon-embeddable-2.1.0.jar',
           'org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
           'org/jetbrains/annotations/13.0/annotations-13.0.jar',
           'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar']

def lib_files(ext):
    out = []
    for d in ['stubs/lib', 'target/generated-sources/r']:
        for dp, dn, fn in os.walk(d):
            out += [os.path.join(dp, f) for f in fn if f.endswith(ext)]
    return out

def kotlinc(excl):
    """Compiles the .kt files of the set into target/kotlin-classes; returns {path: [errors]}, text."""
    kts = ['src/main/java/' + f for f in all_src() if f.endswith('.kt') and f not in excl] + lib_files('.kt')
    subprocess.run(['rm', '-rf', 'target/kotlin-classes'])
    if not kts:
        return {}, ''
    if not os.path.exists(M2 + KOTLINC[0]):
        subprocess.run(['mvn', '-B', '-q', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get',
                        '-Dartifact=org.jetbrains.kotlin:kotlin-compiler-embeddable:2.1.0'], check=True)
    # kotlinc finds Java packages only under source folders: link the set's Java files into one
    jroot = 'target/kotlinc-java'
    subprocess.run(['rm', '-rf', jroot])
    for f in all_src():
        if f.endswith('.java') and f not in excl:
            os.makedirs(os.path.dirname(os.path.join(jroot, f)), exist_ok=True)
            os.symlink(os.path.abspath('src/main/java/' + f), os.path.join(jroot, f))
    javas = [jroot] + [d for d in ['stubs/lib', 'target/generated-sources/r'] if os.path.isdir(d)]
    open('/tmp/kotlinc-args-%d.txt' % os.getpid(), 'w').write('\n'.join(kts + javas))
    r = subprocess.run(['java', '-XX:TieredStopAtLevel=1', '-XX:+UseSerialGC', '-cp', ':'.join(M2 + j for j in KOTLINC), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                        '-no-stdlib', '-no-reflect', '-nowarn', '-jvm-target', '17', '-Xnullability-annotations=@android.annotation:warn', '-cp', cp, '-d', 'target/kotlin-classes',
                        '@/tmp/kotlinc-args-%d.txt' % os.getpid()], capture_output=True, text=True)
    errs = {}
    for line in r.stderr.splitlines():
        m = re.match(r'^(\S+?\.(?:kt|java)):(\d+):\d+: error: (.*)', line)
        if m:
            errs.setdefault(m.group(1).replace(jroot + '/', 'src/main/java/'), []).append(m.group(2) + ': ' + m.group(3))
    if r.returncode and not errs:
        print(r.stderr[-8000:]); sys.exit(1)
    return errs, r.stderr

def javac(excl):
    files = ['src/main/java/' + f for f in all_src() if f.endswith('.java') and f not in excl]
    files += lib_files('.java')
    extra = ':' + os.path.abspath('target/kotlin-classes') if os.path.isdir('target/kotlin-classes') else ''
    open('/tmp/javac-files-%d.txt' % os.getpid(), 'w').write('\n'.join(files))
    r = subprocess.run(['javac', '-J-XX:TieredStopAtLevel=1', '-J-XX:+UseSerialGC', '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '-XDshould-stop.ifError=FLOW',
                        '-XDshould-stop.ifNoError=FLOW', '-encoding', 'UTF-8',
                        '-cp', cp + extra, '-d', '/tmp/javac-out-%d' % os.getpid(), '@/tmp/javac-files-%d.txt' % os.getpid()],
                       capture_output=True, text=True)
    errs = {}
    cur = None
    for line in r.stderr.splitlines():
        m = re.match(r'^(\S+?\.java):(\d+): error: (.*)', line)
        if m:
            errs.setdefault(m.group(1), []).append(m.group(2) + ': ' + m.group(3))
    return errs, r.stderr

def write(excl):
    global pom
    body = '\n' + ''.join('                    <exclude>%s</exclude>\n' % f for f in sorted(excl)) + '                    '
    pom = pom[:pom.index(begin)+len(begin)] + body + pom[pom.index(end):]
    open('pom.xml', 'w').write(pom)
    os.utime('target/cp.txt')  # the list is no dependency change: keep the class path

aapt()
def show(errs, rounds):
    for w in why:
        for e in errs.get('src/main/java/' + w, []) if w.endswith(('.java', '.kt')) else [x for f, es in errs.items() if w in f for x in [f + ':' + es[0]]]:
            print('round %d %s: %s' % (rounds, w, e))

def kotlin_fixpoint(excl):
    """Leaves out failing .kt files until kotlinc compiles the rest."""
    global rounds
    while True:
        rounds += 1
        errs, text = kotlinc(excl)
        show(errs, rounds)
        bad = [f for f in errs if f.startswith('src/main/java/')]
        for f in bad:
            if f.endswith('.kt'):
                kt_why.setdefault(f, ' | '.join(errs[f][:3]))  # first pass: every Java file visible
        if len(bad) < len(errs):
            print('KOTLIN ERRORS OUTSIDE src/main/java:'); print(text[-8000:]); sys.exit(1)
        print('round', rounds, '(kotlin) excluding', len(bad), 'more', '%.0fs' % (time.time() - T0), file=sys.stderr)
        if not bad:
            return
        excl |= set(os.path.relpath(f, 'src/main/java') for f in bad)

why = [a for a in sys.argv[1:] if not a.startswith('--')]
kt_why = {}
rounds = 0
if '--check' in sys.argv or '--all' in sys.argv:
    excl = set() if '--all' in sys.argv else current_excl()
    kerrs, ktext = kotlinc(excl)
    if '--all' in sys.argv and kerrs:  # kotlinc writes nothing while one .kt fails: leave failing .kt out
        kotlin_fixpoint(excl)
    errs, text = javac(excl)
    errs.update(kerrs)
    print((ktext + text)[-20000:] if '-v' in sys.argv else '')
    for f, e in sorted(errs.items()):
        print(f, len(e), e[0])
    sys.exit(1 if errs else 0)
excl = set()
while True:
    kotlin_fixpoint(excl)
    more = 0
    while True:
        rounds += 1
        errs, text = javac(excl)
        show(errs, rounds)
        bad = [f for f in errs if f.startswith('src/main/java/')]
        other = [f for f in errs if not f.startswith('src/main/java/')]
        if other:
            print('ERRORS OUTSIDE src/main/java:'); print(text[-8000:]); sys.exit(1)
        print('round', rounds, 'excluding', len(bad), 'more', '%.0fs' % (time.time() - T0), file=sys.stderr)
        if not bad:
            break
        more += len(bad)
        excl |= set(os.path.relpath(f, 'src/main/java') for f in bad)
    if not more or not any(f.endswith('.kt') and f not in excl for f in all_src()):
        break
write(excl)
for f, e in sorted(kt_why.items()):
    print('left out %s: %s' % (f[len('src/main/java/'):], e))
n = len(all_src())
print('compiled %d of %d files; left out %d' % (n - len(excl), n, len(excl)))
