/*
 * Lets the user browse external storage and pick one file, which is returned to the caller.
 * Listings come from loadDirectory, which hides dot-prefixed entries, sorts them with
 * FileComparator and refreshes both the file list and a horizontal breadcrumb bar. Opening a
 * folder adds its path to pathList and the current scroll position to positionStack. Going back,
 * by the back key or a breadcrumb, loads an ancestor with isBack set, so one entry is removed from
 * each and the old scroll position is restored. The root is loaded only after storage permissions
 * are granted.
 */
package cn.com.elromex.ui.file

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.base.ui.BaseWhiteTitleActivity
import cn.com.elromex.ui.file.adapter.FilePathAdapter
import cn.com.elromex.ui.file.adapter.PDFFileAdapter
import cn.com.elromex.view.MessageToast
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.util.Collections
import java.util.Stack

/**
 * Title: PDFFileManagerActivity
 *
 * Description: PDF文件管理选择界面
 */
class PDFFileManagerActivity : BaseWhiteTitleActivity() {

    @BindView(R.id.tv_null)
    lateinit var tvNull: TextView
    @BindView(R.id.recycler_path)
     lateinit var mRecyclerPath: RecyclerView
    @BindView(R.id.recycler_view)
     lateinit var mRecyclerView: RecyclerView
    private var pdfAdapter: PDFFileAdapter? = null
    private var pathAdapter: FilePathAdapter? = null

    /**
     * Directory currently shown; the back key loads its parent.
     */
    private var currentDir: File? = null
    private val pathList = ArrayList<String>()
    /**
     * Holds one scroll position for each folder opened, kept in step with pathList. The starting
     * directory is never added, so an empty stack means the root listing is showing.
     */
    private val positionStack = Stack<Int>()

    override fun initTitleBar() {
        setTitleText(getString(R.string.other_file_directory))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_file_manager)
        ButterKnife.bind(this)

        initPathRecycler()
        initFileRecycler()
        requestStoragePermission()
    }

    private fun initPathRecycler() {
        pathAdapter = FilePathAdapter(this)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mRecyclerPath.layoutManager = layoutManager
        mRecyclerPath.adapter = pathAdapter

        pathAdapter?.addOnItemClickListener(object : FilePathAdapter.OnPathClickListener {
            override fun onPathClick(path: String,position: Int) {
                // A click on the last crumb, which is the current directory, does nothing.
                // Example: with four entries and position 1, the loop runs once and loadDirectory
                // removes one more entry, leaving entries 0 and 1.
                if (position < pathList.size -1){
                    // loadDirectory(..., true) removes the last remaining extra entry
                    for (i in position until pathList.size-2){
                        positionStack.pop()
                        pathList.removeAt(pathList.size-1)
                    }
                    loadDirectory(File(path),true)
                }
            }
        })
    }

    private fun initFileRecycler() {
        pdfAdapter = PDFFileAdapter(this)
        val layoutManager = LinearLayoutManager(this)
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.adapter = pdfAdapter

        pdfAdapter?.addOnItemClickListener(object : PDFFileAdapter.OnItemClickListener {
            override fun onItemClick(file: File, position: Int) {
                if (file.isDirectory) {
                    pathList.add(file.absolutePath)
                    // Saved so that coming back to this listing can restore roughly the same
                    // scroll spot.
                    positionStack.push(layoutManager.findLastVisibleItemPosition())
                    loadDirectory(file,false)
                }
            }
        })

        pdfAdapter?.addOnItemChoosenListener(object : PDFFileAdapter.OnItemChosenListener{
            override fun onItemChosen(file: File, position: Int) {
                val intent = Intent()
                // A File is Serializable, so the caller reads it back under this key as a
                // Serializable extra.
                intent.putExtra("key_filelist",file)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }

        })
    }

    private fun requestStoragePermission() {
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe{ granted ->
            if (granted) {
               loadRootDirectory()
            } else {
                // If permission is denied, the screen closes instead of showing an empty browser.
                finish()
            }
        }
    }

    private fun loadRootDirectory(){
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            loadDirectory(Environment.getExternalStorageDirectory(),false)
        } else {
            // If external storage is not mounted, only a toast is shown and the lists keep their
            // current contents.
            MessageToast.show(getString(R.string.other_file_not_sdcard))
        }
    }

    private fun loadDirectory(pathRoot: File?,isBack : Boolean) {
        // An invalid target returns before any state changes, so pathList and positionStack stay
        // as they were.
        if (pathRoot == null || !pathRoot.exists() || !pathRoot.isDirectory) {
            return
        }

        //注意此处赋值给currentDir,因为后边返回上级目录使用
        this.currentDir = pathRoot
        // listFiles can return null, for example on an I/O error; that case is treated as an empty
        // folder.
        val fileArr = pathRoot.listFiles() ?: emptyArray()
        val fileList = ArrayList<File>()
        for (file in fileArr){
            if (!file.getName().startsWith(".",true)){
                fileList.add(file)
            }
        }
        Collections.sort(fileList, FileComparator)

        pdfAdapter?.setData(fileList)
        if (fileList.size > 0){
            tvNull.visibility = View.GONE
        }else{
            tvNull.visibility = View.VISIBLE
        }

        // When isBack is set but the stack is empty, this falls through to scrolling to the top.
        if (isBack && !positionStack.empty()){
            mRecyclerView.scrollToPosition(positionStack.pop())
            pathList.removeAt(pathList.size-1)
        }else{
            mRecyclerView.scrollToPosition(0)
        }
        pathAdapter?.setData(pathList)
        // Keeps the newest crumb in view when the bar is wider than the screen.
        if (pathList.size > 1){
            mRecyclerPath.scrollToPosition(pathList.size-1)
        }
    }

    @OnClick(R.id.tv_root)
    fun onClick(view: View) {
        when(view.id){
            R.id.tv_root -> {
                // Clears the history and reloads from the root; the permission request calls
                // loadRootDirectory again once it is granted.
                pathList.clear()
                positionStack.clear()
                requestStoragePermission()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?):Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The key is always consumed: it moves up one level while history exists, and
            // otherwise closes without setting a result.
            if (!positionStack.empty()){
                loadDirectory(currentDir?.parentFile,true)
            }else{
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
