#!/usr/bin/env python3
"""Does for Maven what Android's Gradle plugin would: unpacks the AARs' classes onto the class
paths, links the app's and the AARs' resources with Debian's aapt (v1, API 29 framework) into
target/resources.ap_, writes R for the app and for every AAR package that reads its own R, and
BuildConfig, and compiles them into target/classes.

Usage: android_build.py <target dir> <framework-res.apk> <billing product id>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

target, framework, billing_product = sys.argv[1:4]
target = os.path.abspath(target)
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
aar_dir = os.path.join(target, "aars")
staged = os.path.join(target, "res-staged")
gen = os.path.join(target, "generated-r")
classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-classes")
API = 29


def run(*cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode:
        sys.exit("%s failed:\n%s%s" % (cmd[0], result.stdout, result.stderr))
    return result.stdout


# The AARs that maven-dependency-plugin:list wrote, with their scopes
aars = []
for line in open(os.path.join(target, "aars.txt")):
    match = re.match(r"\s+([^:\s]+):([^:]+):aar:([^:]+):(\w+):(/\S+\.aar)", line)
    if match:
        aars.append((match.group(1) + "." + match.group(2), match.group(4), match.group(5)))
aars.sort()

# Unpack each AAR once; its classes go where the compilers and surefire look
for os_dir in (classes, test_classes):
    os.makedirs(os_dir, exist_ok=True)
# Once per clean build: the app's own copies of a few library classes (ThreadUtil, FragmentKt)
# are compiled over the unpacked ones and must stay on top
unpacked = os.path.join(target, "aars-unpacked")
for name, scope, path in aars:
    out = os.path.join(aar_dir, name)
    if not os.path.isdir(out):
        zipfile.ZipFile(path).extractall(out)
    if os.path.exists(unpacked):
        continue
    dest = test_classes if scope == "test" else classes
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for member in z.namelist():
                    # Kotlin finds top-level functions through the .kotlin_module files
                    if (member.endswith(".class") and not member.startswith("META-INF/")) \
                            or member.endswith(".kotlin_module"):
                        z.extract(member, dest)

open(unpacked, "w").close()

# The attributes that the API 29 framework knows; newer ones are dropped from the AARs' values
framework_attrs = set(re.findall(r"android:attr/(\w+)", run("aapt", "dump", "resources", framework)))


def fix_values(text):
    """Rewrites what aapt v1 against API 29 cannot read in an AAR's values file."""
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r"(<attr)\s+format=\"[^\"]*\"(\s+name=\"android:)", r"\1\2", text)
    text = re.sub(r"(<attr\s+name=\"android:\w+\")\s+format=\"[^\"]*\"", r"\1", text)

    def known(match):
        return match.group(0) if match.group(2) in framework_attrs else ""
    text = re.sub(r"(<attr name=\"android:(\w+)\"\s*/>)", known, text)
    text = re.sub(r"(<item name=\"android:(\w+)\"[^>]*>[^<]*</item>)", known, text)
    return text


def folder_api(folder):
    match = re.search(r"-v(\d+)(-|$)", folder)
    return int(match.group(1)) if match else 0


# Stage every AAR's resources, fixed, and gather the ids that layouts declare
if os.path.isdir(staged):
    shutil.rmtree(staged)
res_dirs = [os.path.join(root, "src", "main", "res")]
lib_packages = []
ids = set()
macros = {}
for name, scope, path in aars:
    out = os.path.join(aar_dir, name)
    with open(os.path.join(out, "AndroidManifest.xml")) as manifest:
        package = re.search(r"package=\"([^\"]+)\"", manifest.read()).group(1)
    r_txt = os.path.join(out, "R.txt")
    if os.path.exists(r_txt) and os.path.getsize(r_txt):
        lib_packages.append((package, r_txt))
    res = os.path.join(out, "res")
    # Test libraries bring no resources that the app links
    if scope == "test" or not os.path.isdir(res) or not os.listdir(res):
        continue
    dest = os.path.join(staged, name)
    for folder in sorted(os.listdir(res)):
        if folder_api(folder) > API or not os.listdir(os.path.join(res, folder)):
            continue
        os.makedirs(os.path.join(dest, folder))
        for file in sorted(os.listdir(os.path.join(res, folder))):
            source = os.path.join(res, folder, file)
            target_file = os.path.join(dest, folder, file)
            if not file.endswith(".xml"):
                shutil.copy(source, target_file)
                continue
            text = open(source, encoding="utf-8").read()
            if folder.startswith("values"):
                for macro, value in re.findall(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", text):
                    macros[macro] = value
                text = re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
                text = fix_values(text)
            ids.update(re.findall(r"@\+id/(\w+)", text))
            open(target_file, "w", encoding="utf-8").write(text)
    res_dirs.append(dest)
for dirpath, _, files in os.walk(os.path.join(root, "src", "main", "res")):
    for file in files:
        if file.endswith(".xml"):
            ids.update(re.findall(r"@\+id/(\w+)", open(os.path.join(dirpath, file)).read()))

# Material's macros are inlined where they are used
for dirpath, _, files in os.walk(staged):
    for file in files:
        if file.endswith(".xml"):
            path = os.path.join(dirpath, file)
            text = open(path, encoding="utf-8").read()
            if "@macro/" in text:
                for _ in range(3):
                    text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
                open(path, "w", encoding="utf-8").write(text)

# Every id declared once, so a forward @id/ reference links
id_dir = os.path.join(staged, "_ids", "values")
os.makedirs(id_dir)
with open(os.path.join(id_dir, "ids.xml"), "w") as out:
    out.write("<resources>\n%s</resources>\n" % "".join(
        '  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))
res_dirs.append(os.path.dirname(id_dir))

# Link it all under the app's package
if os.path.isdir(gen):
    shutil.rmtree(gen)
os.makedirs(gen)
cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
       "-M", os.path.join(root, "src", "main", "AndroidManifest.xml"),
       "-I", framework, "-F", os.path.join(target, "resources.ap_"),
       "-J", gen, "--output-text-symbols", target]
for res in res_dirs:
    cmd += ["-S", res]
run(*cmd)

# The app's symbols: type, name -> (declaration, value)
symbols = {}
for line in open(os.path.join(target, "R.txt")):
    kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
    symbols[(rtype, name)] = (kind, value)


def write_r(package, entries, final):
    """Writes one R.java of the given (kind, type, name, value) entries."""
    types = {}
    for kind, rtype, name, value in entries:
        types.setdefault(rtype, []).append((kind, name, value))
    modifier = "public static final" if final else "public static"
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(types):
        lines.append("  public static final class %s {" % rtype)
        for kind, name, value in types[rtype]:
            if kind == "int[]":
                lines.append("    %s int[] %s = %s;" % (modifier, name, value))
            else:
                lines.append("    %s int %s = %s;" % (modifier, name, value))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(gen, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(lines) + "\n")


for path in list(os.popen("find %s -name R.java" % gen)):
    os.remove(path.strip())
app_entries = [(kind, rtype, name, value) for (rtype, name), (kind, value) in symbols.items()]
write_r("com.garnolor", app_entries, True)

# Each library's R holds its own symbols with the app's values
done = {"com.garnolor"}
for package, r_txt in lib_packages:
    if package in done:
        continue
    done.add(package)
    entries = []
    for line in open(r_txt):
        kind, rtype, name, _ = line.rstrip("\n").split(" ", 3)
        found = symbols.get((rtype, name))
        if found is None and rtype == "styleable" and kind == "int":
            # An attribute that API 29 lacks was dropped: borrow its namesake's index
            found = symbols.get((rtype, name.replace("_android_", "_")), ("int", "0"))
        if found is None:
            found = (kind, "{ }" if kind == "int[]" else "0")
        entries.append((kind, rtype, name, found[1]))
    write_r(package, entries, False)

# BuildConfig, as Gradle would write it
build_config = os.path.join(gen, "com", "garnolor", "BuildConfig.java")
open(build_config, "w").write(
    "package com.garnolor;\n\npublic final class BuildConfig {\n"
    "  public static final String APPLICATION_ID = \"com.garnolor\";\n"
    "  public static final String billing_product = \"%s\";\n}\n" % billing_product)

sources = [os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs if f.endswith(".java")]
list_file = os.path.join(target, "generated-r.txt")
open(list_file, "w").write("\n".join(sources) + "\n")
run("javac", "-nowarn", "--release", "17", "-d", classes, "@" + list_file)
