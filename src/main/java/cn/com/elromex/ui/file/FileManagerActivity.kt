/*
 * Lets the user browse external storage and pick files, then returns the chosen ones to the
 * caller. onCreate reads any preselected files from the intent and sets up a horizontal breadcrumb
 * list and a file list. It then asks for storage permissions, and the storage root is loaded only
 * after they are granted. Every directory change goes through loadDirectory. pathList (directories
 * entered below the root) and pathStack (saved scroll positions) stay paired: entering pushes to
 * both, and going back by the back key or a breadcrumb pops from both. Confirming returns the
 * adapter's selected files with RESULT_OK.
 */
package cn.com.elromex.ui.file

import io.reactivex.functions.Consumer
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
import cn.com.elromex.ui.file.adapter.FileAdapter
import cn.com.elromex.ui.file.adapter.FilePathAdapter
import cn.com.elromex.utils.FileSizeFormatter
import cn.com.elromex.view.MessageToast
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.Stack

class FileManagerActivity : BaseWhiteTitleActivity() {

    @BindView(R.id.recycler_path)
    lateinit var mRecyclerPath: RecyclerView

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.tv_null)
    lateinit var tvNull: TextView

    @BindView(R.id.tv_ok)
    lateinit var tvOk: TextView

    @BindView(R.id.tv_size)
    lateinit var tvSize: TextView

    private var pathAdapter: FilePathAdapter? = null
    private var fileAdapter: FileAdapter? = null

    /**
     * Absolute paths of the directories opened below the storage root, in order; the root itself
     * is never added.
     */
    private var pathList = ArrayList<String>()
    private var fileList = ArrayList<File>()
    private var currentDir: File? = null
    /**
     * Holds the last visible row of the file list, saved each time a directory is entered and
     * popped to restore the scroll on the way back.
     */
    private var pathStack: Stack<Int> = Stack()

    /**
     * These hold the byte total and the count of files passed in through the intent, used for the
     * first labels.
     */
    private var totalSize: Long = 0
    private var selectedCount: Int = 0

    override fun initTitleBar() {
        setTitleText(getString(R.string.other_file_directory))
        getRightView().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Clears the adapter's selection and resets both labels to zero.
                fileAdapter?.clearSelectedFiles()
                val size = 0
                tvSize.text = "已选中：${size}MB/20MB"
                tvOk.text = "(${size}/20)确定"
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_manager)
        ButterKnife.bind(this)
        // Intent files must be read before setupFileList, which uses selectedCount and totalSize
        // for its labels, and no directory loads until permission is granted.
        readIntentFiles()
        setupPathList()
        setupFileList()
        requestPermission()
    }

    private fun readIntentFiles() {
        val bundle = intent.getBundleExtra("key_bundle")
        if (bundle != null) {
            // The cast expects an ArrayList<File> under key_filelist, and the sum below adds
            // File.length() values in bytes.
            fileList = bundle.getSerializable("key_filelist") as ArrayList<File>

            selectedCount = fileList.size

            var size = 0L
            for (file in fileList) {
                size += file.length()
            }
            totalSize = size
        }
    }

    private fun setupPathList() {
        pathAdapter = FilePathAdapter(this)
        var manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        mRecyclerPath.layoutManager = manager
        mRecyclerPath.adapter = pathAdapter
        pathAdapter?.addOnItemClickListener(object : FilePathAdapter.OnPathClickListener {
            override fun onPathClick(path: String, position: Int) {
                // Tapping the last breadcrumb does nothing. Otherwise the loop pops all but one of
                // the deeper entries, and loadDirectory with fromBack pops the last. With 4 paths
                // and position 1, the loop runs once (size 3) and loadDirectory removes one more.
                // That leaves indices 0 and 1, with the tapped path last and the scroll saved when
                // leaving it restored.
                if (position < pathList.size - 1) {
                    for (i in position until pathList.size - 2) {
                        pathStack.pop()
                        pathList.removeAt(pathList.size - 1)
                    }
                    loadDirectory(File(path), true)
                }
            }
        })
    }

    private fun setupFileList() {
        fileAdapter = FileAdapter(this)
        var manager = LinearLayoutManager(this)
        mRecyclerView.layoutManager = manager
        mRecyclerView.adapter = fileAdapter
        fileAdapter?.addOnItemClickListener(object : FileAdapter.OnItemClickListener {
            override fun onItemClick(file: File, position: Int) {
                if (file.isDirectory) {
                    pathList.add(file.absolutePath)
                    // The path is added so the breadcrumb shows the new level, and the scroll row
                    // is pushed before loading so a back step can return to it.
                    pathStack.push(manager.findLastVisibleItemPosition())
                    loadDirectory(file, false)
                }
            }
        })
        fileAdapter?.addOnItemChoosenListener(object : FileAdapter.OnItemChosenListener {
            override fun onItemChosen(file: File, count: Int, position: Int) {
                tvOk.isEnabled = count > 0
                tvOk.text = "(${count}/20)确定"

                // The size label is rebuilt from the adapter's running total on every choice, not
                // from the intent's total.
                val total = fileAdapter!!.getTotalSize()
                val size = FileSizeFormatter.formatSize(total)
                tvSize.text = "已选中：${size}/20MB"
            }
        })

        if (fileList != null) {
            fileAdapter?.getSelectedFiles()
            // The first labels come from the intent's count and byte total.
            tvOk.text = "(${selectedCount}/20)确定"
            val size = FileSizeFormatter.formatSize(totalSize)
            tvSize.text = "已选中：${size}/20MB"
        }
    }

    private fun requestPermission() {
        // RxPermissions emits one boolean that is true only when both permissions are granted; a
        // refusal closes the screen.
        RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(object : Consumer<Boolean> {
                    override fun accept(granted: Boolean) {
                        if (granted) {
                            loadStorageRoot();
                        } else {
                            finish()
                        }
                    }
                })
    }

    private fun loadStorageRoot() {
        // Without mounted external storage only a toast appears, and the list stays as it was.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            loadDirectory(Environment.getExternalStorageDirectory(), false)
        } else {
            MessageToast.show(getString(R.string.other_file_not_sdcard))
        }
    }

    private fun loadDirectory(dir: File?, fromBack: Boolean) {
        // A null parent, a missing path or a plain file leaves the lists, breadcrumbs and stack
        // unchanged.
        if (dir != null && dir.exists() && dir.isDirectory) {
            currentDir = dir
            // listFiles() returns null for directories that cannot be read
            val list = dir.listFiles() ?: arrayOf<File>()
            val filesList = ArrayList<File>()
            for (file in list) {
                // Names starting with a dot are left out of the listing.
                if (!file.name.startsWith(".",true)) {
                    filesList.add(file)
                }

            }
            Collections.sort(filesList, FileComparator)
            fileAdapter?.setData(filesList)
            if (filesList.size > 0) {
                tvNull.visibility = View.GONE
            } else {
                tvNull.visibility = View.VISIBLE
            }

            // Going back restores the scroll row saved when this level was left and drops the
            // deepest breadcrumb; a fresh entry starts at the top.
            if (fromBack && !pathStack.empty()) {
                val position = pathStack.pop()
                mRecyclerView.scrollToPosition(position)
                pathList.removeAt(pathList.size - 1)
            } else {
                mRecyclerView.scrollToPosition(0)
            }

            // The breadcrumb adapter gets the same list object, and the bar scrolls to show the
            // deepest entry.
            pathAdapter?.setData(pathList)
            if (pathList.size > 1) {
                mRecyclerPath.scrollToPosition(pathList.size - 1)
            }
        }
    }

    @OnClick(R.id.tv_root, R.id.tv_ok)
    fun onClick(v: View) {
        when (v.id) {
            R.id.tv_root -> {
                // Clearing both structures makes the root load start with empty breadcrumbs; the
                // permission request runs again and reloads the root once granted.
                pathList.clear()
                pathStack.clear()
                requestPermission()
            }
            R.id.tv_ok -> {
                val intent = Intent()
                // The selected files go back under the same key the intent used to pass them in,
                // but directly on the intent rather than inside key_bundle.
                intent.putExtra("key_filelist", fileAdapter?.getSelectedFiles())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An empty stack means the first loaded level is showing, so back closes the screen;
            // otherwise the parent is shown and its saved scroll restored.
            if (!pathStack.empty()) {
                loadDirectory(currentDir?.parentFile, true)
            } else {
                finish()
            }
            // Returning true consumes the back key, so the default handling does not also close
            // the activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // Directories before files, then newest first
    private object FileComparator : Comparator<File> {
        override fun compare(o1: File, o2: File): Int {
            return compareFiles(o1, o2)
        }

        fun compareFiles(file1: File, file2: File): Int {
            // Directories sort before files; otherwise the larger lastModified comes first. For
            // example, times 2000 and 1000 give a diff of 1000, so the method returns -1 and the
            // first file sorts earlier.
            val diff = file1.lastModified() - file2.lastModified()
            if (file1.isDirectory) {
                if (file2.isFile) {
                    return -1
                }
            }
            if (file1.isFile) {
                if (file2.isDirectory) {
                    return 1
                }
            }
            if (diff > 0) {
                return -1
            }
            if (diff < 0) {
                return 1
            }
            return 0
        }
    }
}
