// Android steps of the Maven build (run by gmavenplus in generate-sources):
// the first commit's sources less the excluded ones, AAR classes on the class paths,
// resources compiled and linked by aapt2 with the app's ids pinned to the first commit's R.java,
// R classes, and Robolectric's test_config.properties.
import java.nio.file.*
import java.util.zip.ZipFile

def base = project.basedir
def out = new File(project.build.directory)
def props = new Properties(); props.putAll(project.properties); props.putAll(session.userProperties)
def aapt2 = props['aapt2.executable']
def framework = props['android.framework.res']
def rJava = new File(props['android.r.java'])
def appPackage = 'com.dorberia.galleryvault'
def extraAppPackages = ['com.dorberia.pentabitessentials']
def log = { String s -> println "[android] " + s }

def run = { List<String> cmd ->
    def p = cmd.execute()
    def sout = new StringBuilder(), serr = new StringBuilder()
    p.consumeProcessOutput(sout, serr)
    int rc = p.waitFor()
    if (rc != 0) throw new RuntimeException("failed (" + rc + "): " + cmd.join(' ') + "\n" + sout + serr)
    if (serr.toString().contains('warn')) println serr
}

// 1. Sources: src/main/java less the one exclusion list, copied where the compilers read them.
def excluded = props['excluded.sources'].split(',')*.trim().findAll { it }
def isExcluded = { String rel -> excluded.any { e -> rel == e || rel.startsWith(e.endsWith('/') ? e : e + '/') } }
def srcRoot = new File(base, 'src/main/java').toPath()
def appSrc = new File(out, 'generated-sources/app')
appSrc.deleteDir()
Files.walk(srcRoot).filter { Files.isRegularFile(it) }.each { Path f ->
    def rel = srcRoot.relativize(f).toString().replace('\\', '/')
    if (isExcluded(rel)) return
    def dest = appSrc.toPath().resolve(rel)
    Files.createDirectories(dest.parent)
    Files.copy(f, dest, StandardCopyOption.COPY_ATTRIBUTES)
}

// 2. AARs: classes onto the class paths, resources compiled.
def unzip = { File zip, File dest, Closure<Boolean> accept ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            if (e.directory || !accept(e.name)) return
            def t = new File(dest, e.name)
            t.parentFile.mkdirs()
            z.getInputStream(e).withCloseable { i -> t.withOutputStream { o -> o << i } }
        }
    }
}
def aarRoot = new File(out, 'aars')
def compiled = new File(out, 'aapt/compiled')
compiled.mkdirs()
def libs = []   // [package, R.txt file, compiled zip]
project.artifacts.findAll { it.type == 'aar' }.sort { it.artifactId }.each { a ->
    def dir = new File(aarRoot, a.groupId + '_' + a.artifactId + '-' + a.version)
    def marker = new File(dir, '.done')
    def classesOut = new File(a.scope == 'test' ? project.build.testOutputDirectory : project.build.outputDirectory)
    def classMarker = new File(classesOut, 'META-INF/aar-' + dir.name)
    if (!marker.exists() || marker.lastModified() < a.file.lastModified() || !classMarker.exists()) {
        dir.deleteDir()
        unzip(a.file, dir, { true })
        def jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
        jars.findAll { it.exists() }.each { j -> unzip(j, classesOut, { n -> !n.startsWith('META-INF/') || n.startsWith('META-INF/services/') || n.endsWith('.kotlin_module') }) }
        def res = new File(dir, 'res')
        def zip = new File(compiled, dir.name + '.zip')
        zip.delete()
        if (res.isDirectory() && res.list().length > 0) run([aapt2, 'compile', '--dir', res.path, '-o', zip.path])
        classMarker.parentFile.mkdirs(); classMarker.text = ''
        marker.text = ''
    }
    if (a.scope == 'test') return
    def manifest = new File(dir, 'AndroidManifest.xml')
    def pkg = (manifest.text =~ /package\s*=\s*"([^"]+)"/)[0][1]
    libs << [pkg, new File(dir, 'R.txt'), new File(compiled, dir.name + '.zip')]
}

// 3. The app's resources.
def appRes = new File(base, 'src/main/res')
def appZip = new File(compiled, 'app.zip')
appZip.delete()
if (appRes.isDirectory()) run([aapt2, 'compile', '--dir', appRes.path, '-o', appZip.path])
def manifestFile = new File(base, 'src/main/AndroidManifest.xml')
def manifestPackage = (manifestFile.text =~ /package\s*=\s*"([^"]+)"/)[0][1]
def aaptDir = new File(out, 'aapt')
def linkCmd = { List<String> extra ->
    // Debian's aapt2 predates API 30's <queries>: its manifest checks warn rather than fail.
    def cmd = [aapt2, 'link', '-I', framework, '--manifest', manifestFile.path, '--auto-add-overlay', '--no-version-vectors', '--warn-manifest-validation']
    def assets = new File(base, 'src/main/assets')
    if (assets.isDirectory()) cmd += ['-A', assets.path]
    libs.each { if (it[2].exists()) cmd += ['-R', it[2].path] }
    if (appZip.exists()) cmd += ['-R', appZip.path]
    cmd + extra
}

// 4. Pinning: the first commit's R.java gives the app's ids.
def pinned = [:]   // "type/mangled" -> id
def type = null
rJava.eachLine { l ->
    def c = (l =~ /static final class (\w+)/)
    if (c) { type = c[0][1]; return }
    def f = (l =~ /public static int (\w+) = (-?\d+);/)
    if (f && type) pinned[type + '/' + f[0][1]] = Integer.parseInt(f[0][2])
}
def pass1 = new File(aaptDir, 'pass1-ids.txt')
run(linkCmd(['--emit-ids', pass1.path, '-o', new File(aaptDir, 'pass1.ap_').path]))
def stable = [:]
pass1.eachLine { l ->
    def m = (l =~ /^([^:]+):([^\/]+)\/(\S+) = 0x([0-9a-f]+)/)
    if (!m || m[0][1] != manifestPackage) return
    def key = m[0][2] + '/' + m[0][3].replaceAll(/[.\-:]/, '_')
    if (pinned.containsKey(key)) stable[m[0][2] + '/' + m[0][3]] = pinned[key]
}
def covered = stable.collect { k, v -> k.replaceAll(/[.\-:]/, '_') } as Set
pinned.each { k, v -> if (!covered.contains(k)) stable[k] = v }
def stableFile = new File(aaptDir, 'stable-ids.txt')
stableFile.text = stable.collect { k, v -> manifestPackage + ':' + k + ' = 0x' + Integer.toHexString(v) }.join('\n') + '\n'

// 5. Link.
def apk = new File(aaptDir, 'resources.ap_')
def ids = new File(aaptDir, 'ids.txt')
def rTxt = new File(aaptDir, 'R.txt')
run(linkCmd(['--stable-ids', stableFile.path, '--emit-ids', ids.path, '--output-text-symbols', rTxt.path, '-o', apk.path]))
def finalIds = [:]
ids.eachLine { l ->
    def m = (l =~ /^([^:]+):([^\/]+)\/(\S+) = 0x([0-9a-f]+)/)
    if (m && m[0][1] == manifestPackage) finalIds[m[0][2] + '/' + m[0][3]] = Long.parseLong(m[0][4], 16).intValue()
}
stable.each { k, v ->
    if (finalIds.containsKey(k) && finalIds[k] != v) throw new RuntimeException("pinned id changed: " + k)
}

// 6. R classes: the app's packages with final fields (no styleables), each library with its own symbols.
def symbols = [:]   // "type name" -> line
rTxt.eachLine { l ->
    def p = l.split(' ', 4)
    if (p.length == 4) symbols[p[1] + ' ' + p[2]] = p
}
def genRoot = new File(out, 'generated-sources/aapt')
genRoot.deleteDir()
def writeR = { String pkg, Collection keys, boolean finalFields ->
    def byType = new TreeMap<String, List>()
    keys.each { k -> def s = symbols[k]; if (s) byType.computeIfAbsent(s[1], { [] }) << s }
    def sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n  private R() {}\n")
    byType.each { t, list ->
        sb << "  public static final class " + t + " {\n    private " + t + "() {}\n"
        list.each { s -> sb << "    public static " + (finalFields ? "final " : "") + s[0] + " " + s[2] + " = " + s[3] + ";\n" }
        sb << "  }\n"
    }
    sb << "}\n"
    def f = new File(genRoot, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = sb.toString()
}
def appKeys = symbols.keySet().findAll { !it.startsWith('styleable ') }
([appPackage] + extraAppPackages).each { writeR(it, appKeys, true) }
def libKeys = [:]
libs.each { l ->
    if (!l[1].exists()) return
    def set = libKeys.computeIfAbsent(l[0], { new LinkedHashSet() })
    l[1].eachLine { line -> def p = line.split(' ', 4); if (p.length == 4) set << p[1] + ' ' + p[2] }
}
libKeys.each { pkg, keys -> if (!(pkg in [appPackage] + extraAppPackages)) writeR(pkg, keys, false) }

// 7. Robolectric: the manifest and resources the tests see.
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=" + manifestFile.absolutePath + "\nandroid_resource_apk=" + apk.absolutePath +
        "\nandroid_custom_package=" + appPackage + "\n"
log("linked " + finalIds.size() + " app resources, " + stable.size() + " ids pinned, " + libs.size() + " libraries")
