#!/usr/bin/env python3
"""The Android part of the Maven build (generate-sources), standard library only.

1. Links src/main/java and stubs/java, less the files named in build-tools/left-out.txt, into
   target/generated-sources/app, the source root of both compilers.
2. Unpacks the library AARs: classes.jar and libs/*.jar into target/classes (test-only AARs into
   target/test-classes), res/ into target/aar-res/<name> with the rewrites aapt v1 needs.
3. Runs Debian's aapt on the app's res and the AARs' res against framework-res.apk: the R classes
   of the app and of each library package, and target/resources.ap_.
4. Writes Robolectric's test_config.properties.

Usage: android_res.py <basedir> <target dir> <app package>
"""
import os, re, shutil, subprocess, sys, zipfile

base, target, package = sys.argv[1], sys.argv[2], sys.argv[3]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def link_sources():
    out = os.path.join(target, "generated-sources", "app")
    shutil.rmtree(out, ignore_errors=True)
    left_out = set()
    with open(os.path.join(base, "build-tools", "left-out.txt")) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                left_out.add(line)
    for root in ("src/main/java", "stubs/java"):
        top = os.path.join(base, root)
        for d, _, files in os.walk(top):
            for name in files:
                path = os.path.join(d, name)
                rel = os.path.relpath(path, base)
                if rel in left_out or not name.endswith((".java", ".kt")):
                    continue
                dest = os.path.join(out, os.path.relpath(path, top))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(path, dest)


def unpack_aars():
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    aar_dir = os.path.join(target, "aar-files")
    test_aar_dir = os.path.join(target, "test-aar-files")
    main_aars = sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []
    test_aars = sorted(os.listdir(test_aar_dir)) if os.path.isdir(test_aar_dir) else []
    res_dirs, packages = [], []
    for name, folder, dest in [(a, aar_dir, classes) for a in main_aars] + \
            [(a, test_aar_dir, test_classes) for a in test_aars if a not in main_aars]:
        stem = name[:-4]
        unpacked = os.path.join(target, "aar", stem)
        shutil.rmtree(unpacked, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(folder, name)) as z:
            z.extractall(unpacked)
        libs = os.path.join(unpacked, "libs")
        jars = ["libs/" + j for j in sorted(os.listdir(libs)) if j.endswith(".jar")] if os.path.isdir(libs) else []
        for jar in ["classes.jar"] + jars:
            path = os.path.join(unpacked, jar)
            if os.path.isfile(path):
                with zipfile.ZipFile(path) as z:
                    for member in z.namelist():
                        if member != "META-INF/MANIFEST.MF" and not member.endswith("/"):
                            z.extract(member, dest)
        if dest != classes:
            continue
        res = os.path.join(unpacked, "res")
        if os.path.isdir(res) and os.listdir(res):
            out = os.path.join(target, "aar-res", stem)
            rewrite_res(res, out, app=False)
            res_dirs.append(out)
        rtxt = os.path.join(unpacked, "R.txt")
        if os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0:
            manifest = open(os.path.join(unpacked, "AndroidManifest.xml"), encoding="utf-8").read()
            m = re.search(r'package="([^"]+)"', manifest)
            if m and m.group(1) != package:
                packages.append(m.group(1))
    return res_dirs, sorted(set(packages))


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def rewrite_res(src, out, app):
    shutil.rmtree(out, ignore_errors=True)
    macros = {}
    for d in os.listdir(src):
        if d.startswith("values"):
            for f in os.listdir(os.path.join(src, d)):
                for k, v in MACRO.findall(open(os.path.join(src, d, f), encoding="utf-8").read()):
                    macros[k] = v.strip()
    for d in os.listdir(src):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) > 29:
            continue
        out_d = d
        if app and d.startswith("navigation"):
            out_d = "xml" + d[len("navigation"):]
        os.makedirs(os.path.join(out, out_d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            path = os.path.join(src, d, f)
            if not f.endswith(".xml"):
                shutil.copy(path, os.path.join(out, out_d, f))
                continue
            text = open(path, encoding="utf-8").read()
            for _ in range(5):
                text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda mm: macros.get(mm.group(1), mm.group(0)), text)
            if d.startswith("values"):
                text = MACRO.sub("", text)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">(\d+%)</dimen>',
                              r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
                text = re.sub(r'(<attr)\s+format="[^"]*"\s+(name="android:[^"]+")', r"\1 \2", text)
                text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
                text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            else:
                text = text.replace('"@id/', '"@+id/')
            if app:
                text = text.replace("@navigation/", "@xml/")
            with open(os.path.join(out, out_d, f), "w", encoding="utf-8") as w:
                w.write(text)


def run_aapt(res_dirs, packages):
    app_res = os.path.join(target, "app-res")
    rewrite_res(os.path.join(base, "src", "main", "res"), app_res, app=True)
    assets = os.path.join(base, "src", "main", "assets")
    os.makedirs(assets, exist_ok=True)
    r_out = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(r_out, ignore_errors=True)
    os.makedirs(r_out)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK, "-S", app_res]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-A", assets, "-J", r_out, "--extra-packages", ":".join(packages),
            "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(cmd, check=True)
    # aapt v1 knows no navigation type: the graphs live in xml/, R.navigation points at them.
    nav = os.path.join(base, "src", "main", "res", "navigation")
    if os.path.isdir(nav):
        r_java = os.path.join(r_out, *package.split("."), "R.java")
        text = open(r_java, encoding="utf-8").read()
        fields = "".join("        public static final int %s = xml.%s;\n" % (f[:-4], f[:-4])
                         for f in sorted(os.listdir(nav)) if f.endswith(".xml"))
        text = text.rstrip()[:-1] + "    public static final class navigation {\n" + fields + "    }\n}\n"
        open(r_java, "w", encoding="utf-8").write(text)


def robolectric_config():
    d = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src", "main", "AndroidManifest.xml"))
        f.write("android_merged_assets=%s\n" % os.path.join(base, "src", "main", "assets"))
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_custom_package=%s\n" % package)


link_sources()
dirs, pkgs = unpack_aars()
run_aapt(dirs, pkgs)
robolectric_config()
