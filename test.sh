#!/usr/bin/env bash
# Builds, then runs the start on the sample rows for each check: the words and ids passed, more mvn
# flags, then patterns that lines of its output must match. No output may show the original bill's log or a null.
mvn -q -B compile || exit 1
p=0 f=0
check() {
    out=$(mvn -q -B exec:java -Dexec.mainClass=kd.bos.list.IListView -Dexec.args="stubs/rows.json $1" $2 2>&1)
    for pat in "${@:3}"; do
        grep -Eq "$pat" <<< "$out" && [[ $out != *originalbill* && $out != *null* ]] || { f=$((f + 1)); echo "FAIL: $1 $pat"; return; }
    done
    p=$((p + 1))
}
g=-Dgranted=invsm_callback_log/IMC_INVSM_CALLBACK
check "" "" '"id":3,'
check "invoiceno 2" "" 'sim_invoice_show \{id=22\}'
check "btn_callback 1 2 3" $g 操作成功 '"callback_status":"1".*"id":1,' '"callback_status":"0".*"id":2,' '"callback_status":"1".*"id":3,'
check "btn_callback 1" "" 无此操作权限。
check btn_callback $g 请选择一条数据进行操作。
check "invoiceno 1" "" '\{id=11\}'
check "invoiceno 5" "" ^
check "btn_callback 9" $g 列表数据已更新，请刷新重试。
printf "\n%s passed, %s failed\n" $p $f
((f == 0))
