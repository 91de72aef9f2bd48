#!/usr/bin/env python3
"""Does the Android part of the build that Maven has no plugin for (run by pom.xml, phase
generate-sources): fetches the AARs of build/android-libs.txt, puts their classes on the class path,
links all resources with aapt2 into R classes and target/resources.ap_ (Robolectric reads it), and
generates the view-binding classes of the layouts."""
import glob, os, re, shutil, subprocess, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
AAR, RES, GEN = T + '/aar', T + '/res', T + '/generated-sources/android'
APP_RES = ROOT + '/src/main/res'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# Own packages that get an R besides the manifest package; the checked-in R classes are never made.
OWN = ['com.sy.module_money_management', 'com.torvato.module_home']
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'


def run(*cmd, cwd=None):
    subprocess.run(cmd, check=True, cwd=cwd)


def fetch():
    """One copy-dependencies call over a throw-away POM, every library alone (no transitives)."""
    if os.path.exists(AAR + '/.done'):
        return
    deps, tests = '', set()
    for line in open(ROOT + '/build/android-libs.txt'):
        if line.strip() and not line.startswith('#'):
            g, a, v, t = line.split()[0].split(':')
            if line.split()[1:] == ['test']:
                tests.add(f'{a}-{v}.{t}')
            deps += (f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                     f'<type>{t}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                     '</exclusion></exclusions></dependency>\n')
    os.makedirs(AAR, exist_ok=True)
    with open(T + '/android-libs-pom.xml', 'w') as f:
        f.write('<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>android-libs'
                f'</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    run('mvn', '-B', '-q', '-f', T + '/android-libs-pom.xml', 'dependency:copy-dependencies',
        '-DoutputDirectory=' + AAR, '-Dmdep.useRepositoryLayout=false')
    for path in sorted(glob.glob(AAR + '/*.[aj]ar')):
        out = T + ('/test-classes' if os.path.basename(path) in tests else '/classes')
        if path.endswith('.jar'):
            zipfile.ZipFile(path).extractall(out)
            continue
        z = zipfile.ZipFile(path)
        lib = path[:-4]
        z.extractall(lib)
        for jar in [lib + '/classes.jar'] + glob.glob(lib + '/libs/*.jar'):
            if os.path.exists(jar):
                zipfile.ZipFile(jar).extractall(out)
    open(AAR + '/.done', 'w').close()


def package_of(manifest):
    text = re.sub(r'<!--.*?-->', '', open(manifest).read(), flags=re.S)
    return re.search(r'package="([^"]+)"', text).group(1)


def lstar():
    """framework-res is API 29; androidx.core refers to android:attr/lStar (API 31): a one-attribute
    package 'android' made with aapt v1 gives it."""
    apk = RES + '/lstar.apk'
    if not os.path.exists(apk):
        d = RES + '/lstar'
        os.makedirs(d + '/res/values', exist_ok=True)
        with open(d + '/AndroidManifest.xml', 'w') as f:
            f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>')
        with open(d + '/res/values/public.xml', 'w') as f:
            f.write('<resources><attr name="lStar" format="float"/>'
                    '<public type="attr" name="lStar" id="0x01010647"/></resources>')
        run('aapt', 'package', '-f', '-x', '-M', d + '/AndroidManifest.xml', '-S', d + '/res', '-F', apk)
    return apk


def link():
    os.makedirs(RES, exist_ok=True)
    zips, packages = [], list(OWN)
    for lib in sorted(d for d in glob.glob(AAR + '/*') if os.path.isdir(d)):
        if os.path.exists(lib + '/AndroidManifest.xml'):
            packages.append(package_of(lib + '/AndroidManifest.xml'))
        if os.path.isdir(lib + '/res') and os.listdir(lib + '/res'):
            z = RES + '/' + os.path.basename(lib) + '.zip'
            if not os.path.exists(z):
                run('aapt2', 'compile', '--dir', lib + '/res', '-o', z)
            zips.append(z)
    run('aapt2', 'compile', '--dir', APP_RES, '-o', RES + '/app.zip')
    shutil.rmtree(GEN, ignore_errors=True)  # no binding of a removed layout stays
    os.makedirs(GEN)
    cmd = ['aapt2', 'link', '-I', FRAMEWORK, '-I', lstar(), '--manifest', ROOT + '/src/main/AndroidManifest.xml',
           '-A', ROOT + '/src/main/assets', '--auto-add-overlay', '--java', GEN,
           '--stable-ids', ROOT + '/build/stable-ids.txt',
           '--extra-packages', ':'.join(sorted(set(packages))), '-o', T + '/resources.ap_']
    for z in zips:
        cmd += ['-R', z]
    run(*cmd, RES + '/app.zip')


def camel(name, upper):
    parts = name.split('_')
    s = parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])
    return s[:1].upper() + s[1:] if upper else s


def view_class(tag):
    return tag if '.' in tag else {'View': 'android.view.View', 'WebView': 'android.webkit.WebView'
                                   }.get(tag, 'android.widget.' + tag)


def bindings():
    """What Android's view binding generates: a class per layout, a field per view with an id."""
    import xml.etree.ElementTree as ET
    for layout in sorted(glob.glob(APP_RES + '/layout/*.xml')):
        name = os.path.basename(layout)[:-4]
        root = ET.parse(layout).getroot()
        if root.get('{http://schemas.android.com/tools}viewBindingIgnore') == 'true':
            continue
        pkg = OWN[0] if name.startswith('module_money_management_') else 'com.example.module_hzd_host'
        cls = camel(name, True) + 'Binding'
        root_type = view_class(root.tag)
        views = [(camel(e.get(ANDROID_NS + 'id').split('/')[-1], False), view_class(e.tag),
                  e.get(ANDROID_NS + 'id').split('/')[-1])
                 for e in root.iter() if (e.get(ANDROID_NS + 'id') or '').startswith('@+id/')]
        fields = ''.join(f'  public final {t} {f};\n' for f, t, _ in views)
        params = ''.join(f', {t} {f}' for f, t, _ in views)
        sets = ''.join(f'    this.{f} = {f};\n' for f, _, _ in views)
        finds = ''.join(f', ({t}) rootView.findViewById({pkg}.R.id.{i})' for _, t, i in views)
        out = f'{GEN}/{pkg.replace(".", "/")}/databinding/{cls}.java'
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, 'w') as f:
            f.write(f'''package {pkg}.databinding;

import android.view.*;

public final class {cls} implements androidx.viewbinding.ViewBinding {{
  private final {root_type} rootView;
{fields}
  private {cls}({root_type} rootView{params}) {{
    this.rootView = rootView;
{sets}  }}

  @Override public {root_type} getRoot() {{ return rootView; }}

  public static {cls} inflate(LayoutInflater inflater) {{ return inflate(inflater, null, false); }}

  public static {cls} inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {{
    View root = inflater.inflate({pkg}.R.layout.{name}, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }}

  public static {cls} bind(View rootView) {{ return new {cls}(({root_type}) rootView{finds}); }}
}}
''')


if __name__ == '__main__':
    fetch()
    link()
    bindings()
