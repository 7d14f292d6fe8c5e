# A stand-in for the Sydatro market-data server, for the README's example and the tests; it is
# not the real server. Each framed script (a 4-byte big-endian byte count, then UTF-8 bytes) is
# evaluated in a fresh safe interpreter, and tb_ commands are answered from a replies file with
# one "KEY<TAB>REPLY" a line, KEY being "tb_cmd FIRSTARG" or the bare "tb_cmd".
# Usage: tclsh stubs/standin-server.tcl PORT REPLIES_FILE   (PORT 0 takes any free port)
lassign $argv port file
set replies [dict create]
set f [open $file]
fconfigure $f -encoding utf-8
foreach line [split [read $f] \n] {
    if {$line eq "" || [string index $line 0] eq "#"} continue
    set tab [string first \t $line]
    dict set replies [string range $line 0 $tab-1] [string range $line $tab+1 end]
}
close $f

proc reply {cmd args} {
    foreach key [list "$cmd [lindex $args 0]" $cmd] {
        if {[dict exists $::replies $key]} {return [dict get $::replies $key]}
    }
    error [string trim "TBError: no data for $cmd $args"]
}
proc persist {chan ttl} {set ::ttl($chan) $ttl; return 1}
proc finish {chan} {after cancel $::timer($chan); unset ::ttl($chan) ::timer($chan); close $chan}
proc accept {chan addr port} {
    fconfigure $chan -translation binary -blocking 1
    set ::ttl($chan) 0
    set ::timer($chan) ""
    fileevent $chan readable [list serve $chan]
}
proc serve {chan} {
    after cancel $::timer($chan)
    set head [read $chan 4]
    if {[string length $head] < 4} {finish $chan; return}
    binary scan $head Iu n
    set script [encoding convertfrom utf-8 [read $chan $n]]
    puts $script
    flush stdout
    set s [interp create -safe]
    interp alias $s tb_setthreadpersistence {} persist $chan
    interp alias $s tb_reply {} reply
    $s eval {
        proc tb_getsymbol {name args} {return $name}
        proc tb_noop {} {}
        proc tb_read_fd_rec {field offset var} {upvar 1 $var v; set v [tb_reply tb_read_fd_rec $field]; return 0}
        proc unknown {args} {tb_reply {*}$args}
    }
    set code [catch {$s eval $script} res]
    interp delete $s
    if {$code == 1 && ![string match TBError* $res]} {set res "TBError: $res"}
    set out [encoding convertto utf-8 $res]
    puts -nonewline $chan [binary format I [string length $out]]$out
    flush $chan
    if {$::ttl($chan) == 0} {finish $chan; return}
    set ::timer($chan) [after [expr {$::ttl($chan) * 1000}] [list finish $chan]]
}
set server [socket -server accept -myaddr 127.0.0.1 $port]
puts "listening on 127.0.0.1:[lindex [fconfigure $server -sockname] 2]"
flush stdout
vwait forever
