#!/usr/bin/env python3
"""Android build step that Maven has no plugin for: unpacks the AAR dependencies, links the app's and the
libraries' resources with Debian's aapt, writes the R classes and Robolectric's test_config.properties.

Usage: android_res.py BASEDIR BUILDDIR  (AARs were copied to BUILDDIR/aars and BUILDDIR/aars-test)"""
import os, re, shutil, subprocess, sys, zipfile

base, build = sys.argv[1], sys.argv[2]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.lormelia.melmodmodrainbow"
classes, test_classes = os.path.join(build, "classes"), os.path.join(build, "test-classes")
unpacked, gen = os.path.join(build, "aar-unpacked"), os.path.join(build, "generated-sources", "r")


def keep(name):
    return not (name.startswith("META-INF/versions/") or name.endswith("module-info.class")
                or re.match(r"META-INF/[^/]+\.(SF|RSA|DSA|EC)$", name) or name.endswith("/"))


def unjar(data, into):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in filter(keep, jar.namelist()):
            target = os.path.join(into, name)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, "wb") as out:
                out.write(jar.read(name))


def fix_res(res):
    """aapt1 cannot read a few newer forms used by the AARs' resources."""
    for root, _, files in os.walk(res):
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(root, f)
            text = open(p, encoding="utf-8").read()
            new = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
            new = re.sub(r"<attr format=\"[^\"]+\" (name=\"android:)", r"<attr \1", new)
            new = re.sub(r"(<attr name=\"android:[^\"]+\")\s+format=\"[^\"]+\"", r"\1", new)
            if os.sep + "layout" in root:
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(p, "w", encoding="utf-8").write(new)


libraries = []  # (package, R.txt path)
res_dirs = []
for folder, into in (("aars", classes), ("aars-test", test_classes)):
    src = os.path.join(build, folder)
    for aar in sorted(os.listdir(src)) if os.path.isdir(src) else []:
        with zipfile.ZipFile(os.path.join(src, aar)) as z:
            names = z.namelist()
            for name in names:
                if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                    unjar(z.read(name), into)
            if folder != "aars":
                continue
            dest = os.path.join(unpacked, aar[:-4])
            shutil.rmtree(dest, ignore_errors=True)
            for name in names:
                if name.startswith("res/") or name in ("R.txt", "AndroidManifest.xml"):
                    z.extract(name, dest)
            manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if os.path.isdir(os.path.join(dest, "res")):
                fix_res(os.path.join(dest, "res"))
                res_dirs.append(os.path.join(dest, "res"))
            if os.path.exists(os.path.join(dest, "R.txt")):
                libraries.append((package, os.path.join(dest, "R.txt")))

os.makedirs(gen, exist_ok=True)
symbols = os.path.join(build, "r-symbols")
os.makedirs(symbols, exist_ok=True)
assets = os.path.join(base, "src", "main", "assets")
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"), "-S", os.path.join(base, "src", "main", "res")]
for res in res_dirs:
    command += ["-S", res]
command += ["-I", FRAMEWORK, "-J", gen, "--output-text-symbols", symbols, "-F", os.path.join(build, "resources.ap_")]
if os.path.isdir(assets):
    command += ["-A", assets]
subprocess.run(command, check=True)

# One R class per library package, holding that library's names with the ids the app was linked with.
values = {}
for line in open(os.path.join(symbols, "R.txt"), encoding="utf-8"):
    kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
    values[(rtype, name)] = (kind, value)
done = {PACKAGE}
for package, rtxt in libraries:
    if package in done:
        continue
    done.add(package)
    types = {}
    for line in open(rtxt, encoding="utf-8"):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in values:
            types.setdefault(parts[1], []).append(parts[2])
    out = ["package %s;\n\npublic final class R {" % package]
    for rtype, names in sorted(types.items()):
        out.append("  public static final class %s {" % rtype)
        for name in names:
            kind, value = values[(rtype, name)]
            out.append("    public static final %s %s = %s;" % (kind, name, value.replace("{", "new int[]{", 1) if kind == "int[]" else value))
        out.append("  }")
    out.append("}\n")
    path = os.path.join(gen, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w", encoding="utf-8").write("\n".join(out))

config = os.path.join(test_classes, "com", "android", "tools")
os.makedirs(config, exist_ok=True)
os.makedirs(os.path.join(build, "assets"), exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as out:
    out.write("android_merged_manifest=%s\n" % os.path.join(base, "src", "main", "AndroidManifest.xml"))
    out.write("android_merged_assets=%s\n" % (assets if os.path.isdir(assets) else os.path.join(build, "assets")))
    out.write("android_resource_apk=%s\n" % os.path.join(build, "resources.ap_"))
    out.write("android_custom_package=%s\n" % PACKAGE)
