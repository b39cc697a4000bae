#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (exec-maven-plugin).

1. Copies src/main/java to target/src-main, leaving out the first-commit files named in
   sources-excluded.txt (one path a line, relative to the project root).
2. Copies the res/ of each unpacked AAR (target/aars, see pom.xml) to target/libres, rewriting what
   Debian's aapt (Android 10) rejects but a later aapt accepts, then runs aapt over src/main/res and
   them: R classes for the app and each library package go to target/generated-sources/r, the packaged
   resources to target/resources.ap_, and Robolectric's test_config.properties to
   target/robolectric-config.
3. kotlin-maven-plugin runs the unshaded kotlin-compiler, while the served kotlin-parcelize-compiler is
   built for the embeddable one (org.jetbrains.kotlin.com.intellij): a copy of it with those names
   unshaded goes to target/compiler-plugins/parcelize-unshaded.jar.
"""
import glob, os, re, shutil, struct, subprocess, sys, zipfile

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


FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
LSTAR = 16844359  # android.R.attr.lStar on SDK 35; Debian's framework (API 29) lacks it


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\b[^>]*?(/>|>.*?</macro>)', '', text, flags=re.S)

    def styleable(m):
        seen, out = set(), []
        for line in re.split(r'(<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>)', m.group(2), flags=re.S):
            n = re.match(r'<attr\b[^>]*?name="([^"]+)"', line)
            if n:
                if n.group(1) in seen or n.group(1) == 'android:lStar':
                    continue
                seen.add(n.group(1))
                if n.group(1).startswith('android:'):
                    line = re.sub(r'\s+format="[^"]*"', '', line)
            out.append(line)
        return m.group(1) + ''.join(out) + m.group(3)
    return re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)


def api_level(dirname):
    m = re.search(r'-v(\d+)$', dirname)
    return int(m.group(1)) if m else 0


def library_res():
    out_root = os.path.join(TARGET, 'libres')
    shutil.rmtree(out_root, ignore_errors=True)
    dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', '*'))):
        res = os.path.join(aar, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        with open(os.path.join(aar, 'AndroidManifest.xml')) as fh:
            packages.append(re.search(r'package="([^"]+)"', fh.read()).group(1))
        out = os.path.join(out_root, os.path.basename(aar))
        for sub in os.listdir(res):
            if api_level(sub) > 29:
                continue
            for f in os.listdir(os.path.join(res, sub)):
                with open(os.path.join(res, sub, f), 'rb') as fh:
                    data = fh.read()
                if f.endswith('.xml'):
                    text = data.decode('utf-8')
                    if sub.startswith('values'):
                        text = fix_values(text)
                    elif sub.startswith('layout'):
                        text = text.replace('"@id/', '"@+id/')
                    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                    data = text.encode('utf-8')
                os.makedirs(os.path.join(out, sub), exist_ok=True)
                with open(os.path.join(out, sub, f), 'wb') as fh:
                    fh.write(data)
        dirs.append(out)
    return dirs, packages


def put_back_lstar(rdir):
    """core's colour-state-list code reads R.styleable.ColorStateListItem_android_lStar."""
    for path in glob.glob(os.path.join(rdir, '**', 'R.java'), recursive=True):
        with open(path) as fh:
            text = fh.read()
        m = re.search(r'(public static final int\[\] ColorStateListItem = \{)([^}]*)(\};)', text)
        if not m or 'ColorStateListItem_android_lStar' in text:
            continue
        old = [int(x, 16) for x in re.findall(r'0x([0-9a-fA-F]+)', m.group(2))]
        ids = sorted(old + [LSTAR])
        text = text[:m.start()] + m.group(1) + ', '.join('0x%08x' % i for i in ids) + m.group(3) + text[m.end():]
        # Each index constant moves to its attr's place in the sorted array, in one pass.
        text = re.sub(r'(public static final int ColorStateListItem_\w+ ?= ?)(\d+);',
                      lambda mm: mm.group(1) + '%d;' % ids.index(old[int(mm.group(2))]), text)
        text = text.replace(m.group(1), '    public static final int ColorStateListItem_android_lStar=%d;\n        %s'
                            % (ids.index(LSTAR), m.group(1)), 1)
        with open(path, 'w') as fh:
            fh.write(text)


def own_res():
    """Debian's aapt (aapt 1) knows no res/navigation: a copy of src/main/res is made with the
    navigation graphs under xml/ (NavInflater reads them through Resources.getXml either way) and
    @navigation/ references rewritten to @xml/. Returns the copy and the graph names."""
    src = os.path.join(ROOT, 'src', 'main', 'res')
    out = os.path.join(TARGET, 'res-main')
    shutil.rmtree(out, ignore_errors=True)
    graphs = []
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            top = rel.split(os.sep)[0]
            if top == 'navigation' or top.startswith('navigation-'):
                graphs.append(os.path.splitext(f)[0])
                rel = os.path.join('xml' + top[len('navigation'):], *rel.split(os.sep)[1:])
            t = os.path.join(out, rel)
            os.makedirs(os.path.dirname(t), exist_ok=True)
            with open(os.path.join(d, f), 'rb') as fh:
                data = fh.read()
            if f.endswith('.xml'):
                data = data.replace(b'@navigation/', b'@xml/')
            with open(t, 'wb') as fh:
                fh.write(data)
    return out, graphs


def put_back_navigation(rdir, graphs):
    """Adds R.navigation, with the ids of the graphs that aapt packaged as xml resources."""
    path = os.path.join(rdir, 'com', 'torronor', 'majica', 'R.java')
    if not graphs or not os.path.exists(path):
        return
    with open(path) as fh:
        text = fh.read()
    xml = re.search(r'public static final class xml \{(.*?)\n    \}', text, re.S)
    ids = dict(re.findall(r'public static final int (\w+)=(0x[0-9a-fA-F]+);', xml.group(1))) if xml else {}
    body = ''.join('        public static final int %s=%s;\n' % (g, ids[g]) for g in sorted(set(graphs)) if g in ids)
    text = text.replace('public final class R {', 'public final class R {\n    public static final class navigation {\n%s    }' % body, 1)
    with open(path, 'w') as fh:
        fh.write(text)


def resources():
    dirs, packages = library_res()
    rdir = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    apk = os.path.join(TARGET, 'resources.ap_')
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    res, graphs = own_res()
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-J', rdir, '-F', apk,
           '-S', res]
    for d in dirs:
        cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--extra-packages', ':'.join(sorted(set(packages)))]
    subprocess.run(cmd, check=True)
    put_back_lstar(rdir)
    put_back_navigation(rdir, graphs)
    conf = os.path.join(TARGET, 'robolectric-config', 'com', 'android', 'tools')
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, 'test_config.properties'), 'w') as fh:
        fh.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n'
                 'android_custom_package=com.torronor.majica\n' % (manifest, apk, os.path.join(ROOT, 'src', 'main', 'assets')))
    print('prepare: resources packaged for %d library packages' % len(packages))


SHADED = b'org/jetbrains/kotlin/com/intellij/'


def unshade_class(data):
    """Rewrites the shaded package in every CONSTANT_Utf8 of a class file's constant pool."""
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    i, n = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + length].replace(SHADED, b'com/intellij/').replace(
                SHADED.replace(b'/', b'.'), b'com.intellij.')
            out += bytes([1]) + struct.pack('>H', len(s)) + s
            i += 3 + length
        else:
            out += data[i:i + 1 + sizes[tag]]
            i += 1 + sizes[tag]
        n += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


def unshade_parcelize():
    src = os.path.join(TARGET, 'compiler-plugins', 'parcelize.jar')
    dst = os.path.join(TARGET, 'compiler-plugins', 'parcelize-unshaded.jar')
    if os.path.exists(dst) and os.path.getmtime(dst) >= os.path.getmtime(src):
        return
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, 'w', zipfile.ZIP_DEFLATED) as zout:
        for item in zin.infolist():
            data = zin.read(item)
            if item.filename.endswith('.class'):
                data = unshade_class(data)
            elif item.filename.startswith('META-INF/services/'):
                data = data.replace(SHADED.replace(b'/', b'.'), b'com.intellij.')
            zout.writestr(item.filename.replace(SHADED.decode(), 'com/intellij/'), data)


if __name__ == '__main__':
    unshade_parcelize()
    sync_sources()
    resources()
