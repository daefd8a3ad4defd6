-- Prosody (Debian's XMPP server) set up for the app's chat on this machine only:
-- loopback, plain connections, in-band registration, state in memory.
interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
pidfile = "/tmp/velbetor-prosody/prosody.pid"
data_path = "/tmp/velbetor-prosody"
run_as_root = true
modules_enabled = { "roster"; "saslauth"; "disco"; "register"; "ping"; "posix"; "offline" }
modules_disabled = { "s2s"; "tls" }
allow_registration = true
min_seconds_between_registrations = 0
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_plain"
storage = "memory"
log = { info = "/tmp/velbetor-prosody/prosody.log" }
VirtualHost "localhost"
