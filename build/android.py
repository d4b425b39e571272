#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Copies the sources that compile (all of src/main/java but those named in build/not-compiling.txt)
   to target/build-src, which the Kotlin and Java compilers read.
2. Unpacks each AAR that Maven copied to target/aar (target/aar-test for test-only ones): its classes
   go to target/classes (target/test-classes), its res/ to target/aar-res with the rewrites that
   Debian's aapt (aapt1, platform 29) needs.
3. Runs aapt: R for the app and every library into target/generated-sources/r, and
   target/resources.ap_, which Robolectric reads through com/android/tools/test_config.properties.
"""
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'dralalio.launcher'


def not_compiling():
    path = os.path.join(ROOT, 'build', 'not-compiling.txt')
    with open(path) as f:
        return {line.strip() for line in f if line.strip() and not line.startswith('#')}


def copy_sources():
    out = os.path.join(TARGET, 'build-src')
    shutil.rmtree(out, ignore_errors=True)
    # classes of files that have left the build must not stay on the class path
    for top in os.listdir(SRC):
        shutil.rmtree(os.path.join(TARGET, 'classes', top), ignore_errors=True)
    left_out = not_compiling()
    for folder, _, files in os.walk(SRC):
        for name in files:
            path = os.path.join(folder, name)
            rel = os.path.relpath(path, SRC)
            if rel in left_out or not name.endswith(('.java', '.kt')):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(path, dest)


def unzip_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with zipfile.ZipFile(io.BytesIO(z.read(name))) as j:
                    for entry in j.namelist():
                        if not entry.endswith('/') and not entry.startswith('META-INF/MANIFEST'):
                            j.extract(entry, dest)


def rewrite_values(text, macros):
    # a: <id name="x"/> is not known to aapt1
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    # b: attributes of the framework take no format
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    # d: macros are inlined and deleted
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    # f: percentages are fractions
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    # g: lStar is not in platform 29
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    return inline_macros(text, macros)


def inline_macros(text, macros):
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)


def unpack_res(aar, dest):
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        manifest = z.read('AndroidManifest.xml').decode('utf-8')
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        macros = {}
        for n in names:
            if n.startswith('res/values') and n.endswith('.xml'):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(n).decode('utf-8')):
                    macros[m.group(1)] = m.group(2).strip()
        for n in names:
            folder = n.split('/')[1]
            if re.search(r'-v3[0-9]', folder):  # e
                continue
            data = z.read(n)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                if folder.startswith('values'):
                    text = rewrite_values(text, macros)
                else:
                    text = text.replace('"@id/', '"@+id/')  # c
                    text = inline_macros(text, macros)
                data = text.encode('utf-8')
            path = os.path.join(dest, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(data)
    return package, bool(names)


def unpack_aars():
    stamp = os.path.join(TARGET, 'aar-res', '.done')
    packages_file = os.path.join(TARGET, 'aar-res', 'packages.txt')
    aar_dir = os.path.join(TARGET, 'aar')
    if os.path.exists(stamp) and all(os.path.getmtime(os.path.join(aar_dir, n)) <= os.path.getmtime(stamp)
                                     for n in os.listdir(aar_dir)):
        with open(packages_file) as f:
            rows = [line.split() for line in f if line.strip()]
        return [(p, d) for p, d in rows]
    main_aars = sorted(os.listdir(os.path.join(TARGET, 'aar')))
    rows = []
    for name in main_aars:
        aar = os.path.join(TARGET, 'aar', name)
        unzip_classes(aar, os.path.join(TARGET, 'classes'))
        dest = os.path.join(TARGET, 'aar-res', name[:-4])
        package, has_res = unpack_res(aar, dest)
        rows.append((package, os.path.join(dest, 'res') if has_res else '-'))
    test_dir = os.path.join(TARGET, 'aar-test')
    if os.path.isdir(test_dir):
        for name in sorted(os.listdir(test_dir)):
            if name not in main_aars:
                unzip_classes(os.path.join(test_dir, name), os.path.join(TARGET, 'test-classes'))
    with open(packages_file, 'w') as f:
        for p, d in rows:
            f.write(f'{p} {d}\n')
    open(stamp, 'w').close()
    return rows


def run_aapt(rows):
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    packages = sorted({p for p, _ in rows if p != APP_PACKAGE})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', gen, '-F', os.path.join(TARGET, 'resources.ap_'),
           '--custom-package', APP_PACKAGE, '--extra-packages', ':'.join(packages),
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for _, res in rows:
        if res != '-':
            cmd += ['-S', res]
    subprocess.run(cmd, check=True)
    # g: lStar has the index of ColorStateListItem_lStar
    for folder, _, files in os.walk(gen):
        for name in files:
            path = os.path.join(folder, name)
            with open(path) as f:
                text = f.read()
            m = re.search(r'public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);', text)
            if m and 'ColorStateListItem_android_lStar' not in text:
                text = text.replace(m.group(0), m.group(0) + '\n        public static %sint ColorStateListItem_android_lStar = %s;'
                                    % (m.group(1) or '', m.group(2)))
                with open(path, 'w') as f:
                    f.write(text)


def write_test_config():
    folder = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def first_commit_count():
    # the files of the first commit that build/build-src holds, by path
    try:
        out = subprocess.run(['git', 'ls-tree', '-r', '--name-only', '5f934b8', 'src/main/java'], cwd=ROOT,
                             check=True, capture_output=True, text=True).stdout.split()
    except (OSError, subprocess.CalledProcessError):
        return -1
    build = os.path.join(TARGET, 'build-src')
    return sum(os.path.exists(os.path.join(build, os.path.relpath(p, 'src/main/java'))) for p in out)


def main():
    copy_sources()
    rows = unpack_aars()
    run_aapt(rows)
    write_test_config()
    print('first-commit source files in the build: %d of 1306' % first_commit_count())
    return 0


if __name__ == '__main__':
    sys.exit(main())
